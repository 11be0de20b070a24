/*
 * Turns left-joystick input into aiming for the container's main weapon slot. The component
 * registers itself on the joystick's listener list and removes itself once a HealthChangeEvent
 * shows health below zero. Moving the stick rotates the container and writes the muzzle position,
 * direction and firing flag into slot 0 of the shared FiringData. FiringComponent's per-frame loop
 * then fires that slot when it is ready. Releasing the stick clears the flag, which stops the
 * shots.
 */
package com.ixletro.components;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.data.Constants;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.input.JoyStickControl;
import com.ixletro.utils.TimedTicker;

public class JoystickListenerAttackComponent extends BaseComponent implements JoyStickControl.JoystickListener {
	
	private boolean mIsFiring = false;
	private float mDirection = 0.0f;
	private FiringComponent.FireEvent mFireEvent;
	private TimedTicker mFiringTicker = new TimedTicker(0.2f);
	private Vector2 mTempVec = new Vector2();
	
	public JoystickListenerAttackComponent(BaseObject container) {
		super(container, "JoystickListenerComponent");
		
		GameEntities.mLeftJoyStick.mListeners.add(this);
		getContainer().addListener(new EventListener() {

			@Override
			public boolean handle(Event event) {
				boolean bHandle = false;
				if (event instanceof HealthComponent.HealthChangeEvent) {
					// Below zero matches the death threshold in HealthComponent, so a dead object
					// stops receiving stick input.
					if (getContainer().mHealth < 0f) {
						GameEntities.mLeftJoyStick.mListeners.remove(JoystickListenerAttackComponent.this);
					}
				}
				return bHandle;
			}
		});

	}
	
	@Override
	public void reset() {
		
	}

	@Override
	public void onStickReset() {
		mIsFiring = false;
		
		FiringComponent.FiringData firingData = getContainer().mFiringData;
		FiringComponent.WeaponData weaponData = firingData.mWeaponData[0];

		if (weaponData != null) {
			weaponData.mIsFiring = false;
		}
	}

	@Override
	public void onStickMoved(float fDirection, float fMagnitude) {
		mIsFiring = true;
		
		mDirection = fDirection;
		getContainer().setRotation(mDirection);
		
		fireWeapon();
	}
	
	private void fireWeapon() {
		FiringComponent.FiringData firingData = getContainer().mFiringData;
		FiringComponent.WeaponData weaponData = firingData.mWeaponData[0];

		if (weaponData != null) {

			// The container's position is in its parent's space, so the parent converts it. For
			// example, aiming at 90 degrees puts the muzzle at (x + 2, y + 19) from this stage point.
			mTempVec.set(getContainer().getX(), getContainer().getY());
			getContainer().getParent().localToStageCoordinates(mTempVec);
			
			// Place the muzzle a short distance out along the aiming direction
			weaponData.mX = mTempVec.x + 2f + MathUtils.cosDeg(mDirection) * Constants.TURRET_RADIUS;
			weaponData.mY = mTempVec.y + 4f + MathUtils.sinDeg(mDirection) * Constants.TURRET_RADIUS;
			// These are stage coordinates, which suits FiringComponent's fifty-cal path, since it
			// passes mX and mY unchanged.
			weaponData.mDirection = mDirection;
			// Setting the flag does not fire by itself; FiringComponent fires on its next act once
			// the slot is ready.
			weaponData.mIsFiring = true;
		}
	}


	@Override
	public void act(float delta) {
		
	}

}
