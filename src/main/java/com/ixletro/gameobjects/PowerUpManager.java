/*
 * Applies collected power-ups. Health repairs the radar up to 100, cooling raises the fifty-cal
 * weapon's cooldown rate by 5, ammo cuts the Bofor weapon's overheat and cooldown rates by a
 * quarter, and air support places an on-screen button. Clicking that button removes it and resets
 * the spitfire ticker with a count of 10 instead of 0. From then on update spawns a Spitfire
 * fighter on each tick. Every effect touches only weapon slot 0.
 */
package com.ixletro.gameobjects;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.assets.ResourceManager;
import com.ixletro.components.ClickListenerComponent;
import com.ixletro.components.ImageRenderingComponent;
import com.ixletro.data.Constants;
import com.ixletro.utils.LoggingUtils;
import com.ixletro.utils.MovementUtils;
import com.ixletro.utils.SpawnUtils;
import com.ixletro.utils.TimedTicker;

public class PowerUpManager {
	public enum PowerUpType{AMMO, AIR_SUPPORT, COOLING, HEALTH};
	/**
	 * Carried by a BaseObject in its mPowerUpData field.
	 */
	public static class PowerUpData{
		public PowerUpType mType;
		public float mPowerUpValue;
	}
	
	/**
	 * Built once on first use; removal keeps this reference, so later adds reuse the same object
	 * with its image and listener already attached.
	 */
	private static BaseObject mAirSupportButton;
	private static TimedTicker mSpitfireTicker;

	static{
		mSpitfireTicker = new TimedTicker(5,true,0);
	}
	
	public static void initialize(){
		// Puts the ticker back to its count of 0, the same settings as the static block.
		mSpitfireTicker.reset(5, true, 0);
	}
	
	public static void startAirSupport(){
		LoggingUtils.logError("PowerUpManager", "Starting Air Support");
		EntityManager.removeEntity(mAirSupportButton);
		mSpitfireTicker.reset(5, true, 10);
	}
	
	public static void addAirSupportButton(){
		if(mAirSupportButton == null){
			mAirSupportButton = EntityFactory.createNewEntity(BaseObject.EntityType.INGAME_BUTTON);
			ImageRenderingComponent imageComponent = new ImageRenderingComponent(mAirSupportButton, ResourceManager.mRadioCallButtonImage);
			mAirSupportButton.addComponent(imageComponent);
			mAirSupportButton.addListener(new EventListener() {
				@Override
				public boolean handle(Event event) {
					if (event instanceof ClickListenerComponent.ClickEvent) {
						ClickListenerComponent.ClickEvent clickEvent = (ClickListenerComponent.ClickEvent) event;
						// Acts only when the click point falls inside the button; the listener
						// returns true for every event it receives, marking each as handled.
						if (MovementUtils.isPointInActor(mAirSupportButton,
								clickEvent.x, clickEvent.y)) {
							startAirSupport();
							SpawnUtils.addInfoText("AIR SUPPORT INBOUND", 200, 200);
						}
					}
					return true;
				}
			});
			mAirSupportButton.setPosition(430, 2);
		}
		EntityManager.addEntity(mAirSupportButton);
		
	}
	
	public static void update(float deltaTime){
		if(mSpitfireTicker.tick(deltaTime)){
			SpawnUtils.spawnEntityType(BaseObject.EntityType.SPITFIRE_FIGHTER, null);
		}
	}
	
	public static void addPowerUp(PowerUpType powerUp){
		if(powerUp == PowerUpType.HEALTH){
			// Repairs only a radar that exists and still has health; e.g. 90 plus a bonus above 10
			// is capped at 100.
			if(GameEntities.mRadar != null && GameEntities.mRadar.mHealth > 0){
				GameEntities.mRadar.mHealth += Constants.DEFAULT_HEALTH_POWERUP;
				if(GameEntities.mRadar.mHealth > 100){
					GameEntities.mRadar.mHealth = 100;
				}
				SpawnUtils.addInfoText("REPAIRED", 190, 60);
				SoundManager.playSound(SoundManager.SoundType.BELL);
			}
		}
		else if(powerUp == PowerUpType.COOLING){
			GameEntities.mFiftyCalTurret.mFiringData.mWeaponData[0].mCooldownRate += 5;
			SpawnUtils.addInfoText("COOLING IMPROVED", 120, 60);
			SoundManager.playSound(SoundManager.SoundType.BELL);
		}
		else if(powerUp == PowerUpType.AMMO){
			// Takes a quarter off each rate, e.g. 8 becomes 6, then 4.5 on the next crate.
			GameEntities.mBoforTurret.mFiringData.mWeaponData[0].mOverheatRate -= 
					(GameEntities.mBoforTurret.mFiringData.mWeaponData[0].mOverheatRate)/4.0f;
			GameEntities.mBoforTurret.mFiringData.mWeaponData[0].mCooldownRate -= 
					(GameEntities.mBoforTurret.mFiringData.mWeaponData[0].mCooldownRate)/4.0f;
			SpawnUtils.addInfoText("AMMO INCREASED", 315, 60);
			SoundManager.playSound(SoundManager.SoundType.BELL);
		}
		else if(powerUp == PowerUpType.AIR_SUPPORT){
			addAirSupportButton();
		}
	}
}
