/*
 * Builds game entities from an EntityType: createNewEntity switches on the type and hands off to
 * one private builder per case. Each builder creates a BaseObject, names it, and attaches actors
 * and components such as collision, movement, health, rendering, scoring and death effects. Some
 * builders also add an event listener that reacts to component events such as deaths, landings or
 * a destroyed carrier. Gun builders nest a turret BaseObject inside the gun as a child actor and
 * store both in static GameEntities fields, so each call replaces the references stored by the
 * previous one.
 */
package com.ixletro.gameobjects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixletro.assets.ResourceManager;
import com.ixletro.components.ClickListenerComponent;
import com.ixletro.components.CollisionComponent;
import com.ixletro.components.CrashEffectComponent;
import com.ixletro.components.EnemyAttackComponent;
import com.ixletro.components.EnemyAttackComponent.EnemyAttackData;
import com.ixletro.components.FiringComponent;
import com.ixletro.components.FiringComponent.FiringData;
import com.ixletro.components.FiringComponent.WeaponType;
import com.ixletro.components.FlippingImageComponent;
import com.ixletro.components.HealthComponent;
import com.ixletro.components.HealthComponent.DeathEvent;
import com.ixletro.components.ImageRenderingComponent;
import com.ixletro.components.JoystickListenerAttackComponent;
import com.ixletro.components.MovementComponent;
import com.ixletro.components.MovementComponent.MovementData;
import com.ixletro.components.MultiTextureComponent;
import com.ixletro.components.OnScreenTextComponent;
import com.ixletro.components.PilotEjectComponent;
import com.ixletro.components.PlaneSmokeEffectComponent;
import com.ixletro.components.PointedTowardsComponent;
import com.ixletro.components.ScoreComponent;
import com.ixletro.components.ShellShockedComponent;
import com.ixletro.components.TimedEventsComponent;
import com.ixletro.components.TimedEventsComponent.TimedEventData;
import com.ixletro.components.TurretFireComponent;
import com.ixletro.components.TurretRotationComponent;
import com.ixletro.components.TurretRotationComponent.TurretData;
import com.ixletro.components.WeaponRenderingComponent;
import com.ixletro.data.Constants;
import com.ixletro.effects.EffectManager.EffectType;
import com.ixletro.gameobjects.BaseObject.EntityType;
import com.ixletro.graphics.DrawableShape;
import com.ixletro.utils.EntityCreationUtils;
import com.ixletro.utils.LoggingUtils;
import com.ixletro.utils.SpawnUtils;

public class EntityFactory {
	
	/**
	 * Dispatches on the enum; a null entityType throws NullPointerException at the switch, and
	 * types with no case here, such as SOLDIER_ARM or BOFOR_TURRET, reach the default branch, are
	 * logged and return null, so callers must check the result.
	 */
	public static BaseObject createNewEntity(EntityType entityType) {
		switch(entityType) {
		case FIFTYCAL_BULLET:
			return createFiftyCalBullet();
		case BOFOR_BULLET:
			return createBoforBullet();
		case JU88_BOMBER:
			return createJuBomber();
		case GROUND:
			return createGround();
		case FIFTYCAL_GUN:
			return createFiftyCalGun();
		case FIFTYCAL_TURRET:
			return createFiftyCalTurret();
		case BOFOR_GUN:
			return createBoforsGun();
		case RADAR:
			return createRadar();
		case BOMB1:
			return createBomb1();
		case SCOUT_PLANE:
			return createScout();
		case EXPLOSION:
			return createExplosion();
		case FU190_FIGHTER:
			return createFu190Fighter();
		case PARATROOPER:
			return createParatrooper();
		case PARACHUTE:
			return createParachute();
		case STUKA_BOMBER:
			return createStukaBomber();
		case ON_SCREEN_TEXT:
			return createOnScreenText();
		case BAZOOKA_BULLET:
			return createBazookaBullet();
		case POWERUP_CRATE:
			return createPowerUpCrate();
		case INGAME_BUTTON:
			return createInGameButton();
		case SPITFIRE_FIGHTER:
			return createSpitfireFighter();
		case ME109_FIGHTER:
			return createMe109Fighter();
		case ME110_BOMBER:
			return createMe110Bomber();			
		default:
			LoggingUtils.logError("EntityFactory", "Unknown entity type: " + entityType.toString());
			return null;
		}
		
	}
	
	/**
	 * The fifty-cal round is a white-pixel image stretched three times along x only, unlike the
	 * Bofor round, which scales both axes, and it dies into a BULLET_HIT effect.
	 */
	private static BaseObject createFiftyCalBullet() {
		final BaseObject bullet = new BaseObject(EntityType.FIFTYCAL_BULLET);
		bullet.setName("50calbullet");
		
		Image bulletActor = new Image(ResourceManager.mWhitePixel);
		bulletActor.setScaleX(3);
		bulletActor.setColor(new Color(0xF82603FF));
		bullet.addActor(bulletActor);
		
		bullet.addComponent(new CollisionComponent(bullet, Constants.ONE_PX_POLYGON));		
		bullet.addComponent(new MovementComponent(bullet));
		bullet.addComponent(new HealthComponent(bullet));
		bullet.mMovementData.mSwayAngle = 0.5f;
		
		EntityCreationUtils.addEffect(bullet, DeathEvent.class, EffectType.BULLET_HIT);
		
		// reset runs last, after every component and the death effect are attached, so it sees the
		// fully built entity.
		bullet.reset();
		return bullet;
	}
	
	private static BaseObject createBoforBullet() {
		final BaseObject bullet = new BaseObject(EntityType.BOFOR_BULLET);
		bullet.setName("boforbullet");
		
		Image bulletActor = new Image(ResourceManager.mWhitePixel);
		bulletActor.setScale(3);
		bulletActor.setColor(new Color(Color.GRAY));
		bullet.addActor(bulletActor);
		
		// A copy of the shared polygon is scaled so the constant itself is untouched; with
		// position, rotation and origin left at zero, getTransformedVertices multiplies each
		// coordinate by 3, so a vertex at (1,0) becomes (3,0).
		Polygon	 p = new Polygon(Constants.ONE_PX_POLYGON);
		p.setScale(3, 3);
		
		bullet.addComponent(new CollisionComponent(bullet, p.getTransformedVertices()));		

		bullet.mMovementData = new MovementData();
		bullet.addComponent(new MovementComponent(bullet));
		
		bullet.addComponent(new HealthComponent(bullet));
		EntityCreationUtils.addEffect(bullet, DeathEvent.class, EffectType.MINI_EXPLOSION);
		EntityCreationUtils.addEffect(bullet, DeathEvent.class, EffectType.FLAK);
		
		// On death the round spawns a separate explosion entity, and on reaching its movement
		// destination it asks for its own death, so a flak burst happens whether it hits something
		// or runs out of path.
		bullet.addListener(new EventListener() {
			@Override
			public boolean handle(Event event) {
				if (event instanceof HealthComponent.DeathEvent) {
					// The explosion is placed in the bullet's own collision group at the bullet's
					// current position.
					SpawnUtils.addExplosion(bullet.mCollisionGroup, bullet.getX(), bullet.getY());
				}
				// Returning true marks only the destination event as handled; death and every
				// other event return false.
				if (event instanceof MovementComponent.DestinationReachedEvent) {
					bullet.fire(new HealthComponent.KillRequestEvent());
					return true;
				}
				return false;
			}
		});
		
		bullet.reset();
		return bullet;		
	}
	
	private static BaseObject createJuBomber() {
		BaseObject ju88 = new BaseObject(EntityType.JU88_BOMBER);
		ju88.setName("ju88entity");
		
		// MathUtils.random with two int arguments returns a whole number from 100 to 250
		// inclusive, so the bomber starts at x 0 at a random height in that band.
		float juHeight = MathUtils.random(100, 250);
		ju88.setPosition(0, juHeight); 
		
		ju88.mMovementData = new MovementComponent.MovementData();
		ju88.addComponent(new MovementComponent(ju88));
		ju88.addComponent(new FlippingImageComponent(ju88, ResourceManager.mJu88Texture));
		CollisionComponent ju88Component = new CollisionComponent(ju88, Constants.JU88_COLLISION_POLYGON);
		ju88.mCollisionGroup = Constants.ENEMY_COLLISION_GROUP;
		ju88.addComponent(ju88Component);
		ju88.addComponent(new HealthComponent(ju88));
		
		// The attack data object is assigned before EnemyAttackComponent is built for this entity.
		ju88.mEnemyAttackData = new EnemyAttackData();
		ju88.addComponent(new EnemyAttackComponent(ju88));
		ju88.addComponent(new ScoreComponent(ju88, Constants.DEFAULT_PLANE_KILL_SCORE_FACTOR, Constants.DEFAULT_HEALTH_SCORE_FACTOR));
		ju88.addComponent(new PilotEjectComponent(ju88));
		ju88.addComponent(new CrashEffectComponent(ju88, 40.0f, 8f, 10000));
		ju88.addComponent(new PlaneSmokeEffectComponent(ju88, 40.0f, 2f, 10000));
		EntityCreationUtils.addEffect(ju88, DeathEvent.class, EffectType.BIG_EXPLOSION);
		return ju88;
				
	}
	
	/**
	 * Same setup as the Ju88 bomber, with a random starting height and the enemy collision group,
	 * but with no EnemyAttackComponent and a smaller death effect.
	 */
	private static BaseObject createScout() {
		BaseObject fu190 = new BaseObject(EntityType.SCOUT_PLANE);
		fu190.setName("fu190entity");
		
		float fu190Height = MathUtils.random(100, 250);
		fu190.setPosition(0, fu190Height); 
		fu190.mMovementData = new MovementComponent.MovementData();
		fu190.addComponent(new MovementComponent(fu190));
		fu190.addComponent(new FlippingImageComponent(fu190, ResourceManager.mFu190Texture));
		CollisionComponent fu190Component = new CollisionComponent(fu190, Constants.FU190_COLLISION_POLLYGON);
		fu190.mCollisionGroup = Constants.ENEMY_COLLISION_GROUP;
		fu190.addComponent(fu190Component);
		fu190.addComponent(new HealthComponent(fu190));
		
		fu190.addComponent(new ScoreComponent(fu190, Constants.DEFAULT_PLANE_KILL_SCORE_FACTOR, Constants.DEFAULT_HEALTH_SCORE_FACTOR));
		fu190.addComponent(new CrashEffectComponent(fu190, 30.0f, 5f, 10000));
		fu190.addComponent(new PlaneSmokeEffectComponent(fu190, -2.0f, 2f, 10000));
		fu190.addComponent(new PilotEjectComponent(fu190));
		
		EntityCreationUtils.addEffect(fu190, DeathEvent.class, EffectType.SMALL_EXPOSION);
		return fu190;		

	}
	
	

	/**
	 * Builds the Bofors emplacement as a group: a collision body in the player group, a base
	 * image, and a turret child built by createBoforTurret; the gun is stored in
	 * GameEntities.mBoforGun.
	 */
	private static BaseObject createBoforsGun() {
		final BaseObject boforGun = new BaseObject(EntityType.BOFOR_GUN);
		boforGun.setName("boforGun");
				
		CollisionComponent collision = new CollisionComponent(boforGun, Constants.FIFTYCAL_COLLISION_POLLYGON);
		boforGun.mCollisionGroup = Constants.PLAYER_COLLISION_GROUP;
		boforGun.addComponent(collision);
		
		Image baseActor = new Image(ResourceManager.mBoforBaseTexture);
		boforGun.addActor(baseActor);
		
		// As a child actor, the turret's position (20, 3) set in createBoforTurret is relative to
		// this gun.
		BaseObject turret = createBoforTurret();
		boforGun.addActor(turret);
		
		GameEntities.mBoforGun = boforGun;
		return boforGun;
	}
	
	/**
	 * The Bofors turret is player-aimed through ClickListenerComponent with
	 * TurretRotationComponent and TurretFireComponent, and it keeps its own health and shell-shock
	 * handling apart from the base.
	 */
	private static BaseObject createBoforTurret() {
		final BaseObject turret = new BaseObject(EntityType.BOFOR_TURRET);
		turret.setName("boforTurret");
		
		turret.addComponent(new FlippingImageComponent(turret, ResourceManager.mBoforTurretTexture, 0.0f, 0.0f, 0.0f));
		turret.mTurretData = new TurretData();
		turret.addComponent(new TurretRotationComponent(turret));
		turret.addComponent(new ClickListenerComponent(turret));
		turret.addComponent(new FiringComponent(turret));
		turret.addComponent(new TurretFireComponent(turret));
		// Weapon settings live in slot 0 of mWeaponData; compared with the fifty-cal turret, this
		// slot fires at interval 0.02 instead of 0.1, overheats at 60 instead of 10, waits 1
		// instead of 0.6 after overheating, and is the only slot in this file given an mX and mY.
		turret.mFiringData = new FiringData();
		turret.mFiringData.mWeaponData[0].mWeaponType = WeaponType.BOFOR;
		turret.mFiringData.mWeaponData[0].mIsInfiniteAmmo = true;
		turret.mFiringData.mWeaponData[0].mFireInterval = 0.02f;
		turret.mFiringData.mWeaponData[0].mOverheatRate = 60;
		turret.mFiringData.mWeaponData[0].mCooldownRate = 50;
		turret.mFiringData.mWeaponData[0].mOverheatCooldownTime = 1;
		turret.mFiringData.mWeaponData[0].mX = 20;
		turret.mFiringData.mWeaponData[0].mY = 10;	
		
		// Axis-aligned box 20 wide and 10 high starting at the turret's local origin.
		float[] collisionVertices = new float[] {
				0f, 0f,
				20f, 0f,
				20f, 10f,
				0f, 10f
		};
		
		turret.addComponent(new CollisionComponent(turret, collisionVertices));
		turret.addComponent(new HealthComponent(turret));
		turret.addComponent(new ShellShockedComponent(turret));
		turret.mHealth = 1000.0f;
		
		// Both makePlayerGroup and mHealth receive 1000.0, so the two settings agree.
		SpawnUtils.makePlayerGroup(turret, 1000.0f);
		turret.setPosition(20.0f, 3.0f);
		// scene2d rotates and scales an actor around its origin, so (4, 4) is the turret's pivot
		// point when it turns.
		turret.setOrigin(4, 4);
		GameEntities.mBoforTurret = turret;
		return turret;
	}
	
	
	/**
	 * Builds the fifty-cal emplacement the same way as the Bofors gun, with its own base texture
	 * and turret, and stores it in GameEntities.mFiftyCalGun.
	 */
	private static BaseObject createFiftyCalGun() {
		final BaseObject fiftyCalGun = new BaseObject(EntityType.FIFTYCAL_GUN);
		fiftyCalGun.setName("fiftycalgun");
				
		CollisionComponent collision = new CollisionComponent(fiftyCalGun, Constants.FIFTYCAL_COLLISION_POLLYGON);
		fiftyCalGun.mCollisionGroup = Constants.PLAYER_COLLISION_GROUP;
		fiftyCalGun.addComponent(collision);
		
		Image baseActor = new Image(ResourceManager.m50CalBaseTexture);
		fiftyCalGun.addActor(baseActor);
		
		BaseObject turret = createFiftyCalTurret();
		fiftyCalGun.addActor(turret);

		GameEntities.mFiftyCalGun = fiftyCalGun;
		return fiftyCalGun;
	}
	
	/**
	 * Unlike the Bofors turret, this one is driven by JoystickListenerAttackComponent and has no
	 * TurretRotationComponent or TurretFireComponent; it is positioned at (9, 3) inside its parent
	 * with pivot (3, 6).
	 */
	private static BaseObject createFiftyCalTurret() {
		final BaseObject turret = new BaseObject(EntityType.FIFTYCAL_TURRET);
		turret.setName("fiftycalturret");
		
		turret.addComponent(new FlippingImageComponent(turret, ResourceManager.m50CalTurretTexture, 0.0f, 0.0f, -45.0f));
		turret.addComponent(new JoystickListenerAttackComponent(turret));
		turret.addComponent(new FiringComponent(turret));
		turret.mFiringData = new FiringData();
		turret.mFiringData.mWeaponData[0].mWeaponType = WeaponType.FIFTYCAL;
		turret.mFiringData.mWeaponData[0].mIsInfiniteAmmo = true;
		turret.mFiringData.mWeaponData[0].mFireInterval = 0.1f;
		turret.mFiringData.mWeaponData[0].mOverheatRate = 10;
		turret.mFiringData.mWeaponData[0].mCooldownRate = 50;
		turret.mFiringData.mWeaponData[0].mOverheatCooldownTime = 0.6f;
		
		// Collision box 10 wide and 15 high from the turret's local origin.
		float[] collisionVertices = new float[] {
				0f, 0f,
				10f, 0f,
				10f, 15f,
				0f, 15f
		};
		turret.addComponent(new CollisionComponent(turret, collisionVertices));
		turret.addComponent(new HealthComponent(turret)); 
		turret.addComponent(new ShellShockedComponent(turret));
		SpawnUtils.makePlayerGroup(turret, 1000.0f);
		turret.mHealth = 1000.0f;
		turret.setPosition(9.0f, 3.0f);
		turret.setOrigin(3, 6);
		GameEntities.mFiftyCalTurret = turret;
		return turret;		
	}

	
	/**
	 * The ground has only a collision body in the world group and no health or movement; its
	 * damage map holds 1000.0 for both the enemy and the player damage groups.
	 */
	private static BaseObject createGround() {
		BaseObject ground = new BaseObject(EntityType.GROUND);
		ground.setName("ground");
		CollisionComponent groundCollision = new CollisionComponent(ground, Constants.GROUND_COLLISION_POLLYGON);
		ground.mCollisionGroup = Constants.WORLD_COLLISION_GROUP;
		ground.mDamageMap.put(Constants.ENEMY_DAMAGE_GROUP, 1000.0f);
		ground.mDamageMap.put(Constants.PLAYER_DAMAGE_GROUP, 1000.0f);
		ground.addComponent(groundCollision);
				
		return ground;
	}
	
	/**
	 * The radar renders a static image and has health and collision; its listener pushes HUD
	 * alerts on health changes.
	 */
	private static BaseObject createRadar() {
		final BaseObject radar = new BaseObject(EntityType.RADAR);
		radar.setName("radar");
		radar.addComponent(new ImageRenderingComponent(radar, ResourceManager.mRadarTexture));
		radar.addComponent(new HealthComponent(radar));
		radar.addComponent(new CollisionComponent(radar, Constants.RADAR_COLLISION_POLLYGON));
		
		radar.addListener(new EventListener() {
			@Override
			public boolean handle(Event event) {
				// Every health change raises the TAKING FIRE alert; the critical alert is added
				// only below 20, so health 19.5 shows both and exactly 20 shows only the first.
				// The listener returns false, so the event is never marked handled here.
				if (event instanceof HealthComponent.HealthChangeEvent) {
					GameEntities.mHud.updateRadarAlert("TAKING FIRE");
					if (radar.mHealth < 20.0f) {
						GameEntities.mHud.updateCenterAlert("RADAR HEALTH CRITICAL");
					}
				}
				return false;
			}
		});
		
		EntityCreationUtils.addEffect(radar, DeathEvent.class, EffectType.BIG_EXPLOSION);
		return radar;
	}
	
	/**
	 * The bomb gets mass 10 after its components are attached, while the explosion entity gets
	 * mass 0.
	 */
	private static BaseObject createBomb1() {
		BaseObject bomb = new BaseObject(EntityType.BOMB1);
		bomb.setName("bomb1");
		bomb.addComponent(new ImageRenderingComponent(bomb, ResourceManager.mBomb1Texture));
		bomb.addComponent(new CollisionComponent(bomb, Constants.BOMB1_COLLISION_POLLYGON));
		bomb.mMovementData = new MovementData();
		bomb.addComponent(new MovementComponent(bomb));
		bomb.addComponent(new HealthComponent(bomb));		
		EntityCreationUtils.addEffect(bomb, DeathEvent.class, EffectType.SMALL_EXPOSION);
		bomb.mMass = 10.0f;
		return bomb;
	}
	
	private static BaseObject createParachute() {
		final BaseObject chute = new BaseObject(EntityType.PARACHUTE);
		chute.setName("parachute");
		chute.addComponent(new FlippingImageComponent(chute, ResourceManager.mParachuteTexture));
		
		// Triangle with its apex at (10, 0) and a base running from (0, 24) to (20, 24).
		float[] chuteCollisionPolygon = new float[] { 10, 0,   20, 24, 	0, 24};
		
		chute.addComponent(new CollisionComponent(chute, chuteCollisionPolygon));
		chute.addComponent(new MovementComponent(chute));
		chute.addComponent(new HealthComponent(chute));
		// The chute dies when the courier it carries is destroyed; the listener returns true for
		// every event it receives, not only that one.
		chute.addListener(new EventListener() {
			@Override
			public boolean handle(Event event) {
				if (event instanceof MovementComponent.CourierDestroyedEvent) {
					chute.fire(new HealthComponent.KillRequestEvent());
				}
				return true;
			}
		});
		
		EntityCreationUtils.addEffect(chute, DeathEvent.class, EffectType.PARACHUTE_DESTROY);
		
		
		return chute;
	}
	
	
	/**
	 * The paratrooper always aims its weapon through PointedTowardsComponent at the fixed point
	 * (230, 45), with an 8 by 16 collision box and a blood effect on death.
	 */
	private static BaseObject createParatrooper() {
		final BaseObject paratrooper = new BaseObject(EntityType.PARATROOPER);
		paratrooper.setName("paratrooper");
		paratrooper.addComponent(new FlippingImageComponent(paratrooper, ResourceManager.mParatrooper1Texture));
		
		float[] paratrooperCollisionPolygon = new float[] { 0,0, 8,0, 8,16, 0,16 };
		
		paratrooper.addComponent(new CollisionComponent(paratrooper, paratrooperCollisionPolygon));
		paratrooper.addComponent(new MovementComponent(paratrooper));
		paratrooper.addComponent(new HealthComponent(paratrooper));
		paratrooper.addComponent(new PointedTowardsComponent(paratrooper));
		paratrooper.addComponent(new EnemyAttackComponent(paratrooper));
		paratrooper.addComponent(new WeaponRenderingComponent(paratrooper));
		paratrooper.addComponent(new ScoreComponent(paratrooper, Constants.DEFAULT_SOLDIER_KILL_SCORE_FACTOR, Constants.DEFAULT_HEALTH_SCORE_FACTOR));
		
		paratrooper.mPointedTowardsData.mTargetX = 230;
		paratrooper.mPointedTowardsData.mTargetY = 45;
		EntityCreationUtils.addEffect(paratrooper, DeathEvent.class, EffectType.BLOOD);
		
		paratrooper.addListener(new EventListener() {
			@Override
			public boolean handle(Event event) {
				// Losing the chute switches the trooper to CRASH movement; landing kills the
				// carrier only when one is set and still alive, so a chute already killed is not
				// sent a second kill request.
				if (event instanceof MovementComponent.CarrierDestroyedEvent) {
					LoggingUtils.logDebug("Paratrooper", "Chute destroyed");
					paratrooper.mMovementData.mMovementType = MovementData.MovementType.CRASH;
				} else if (event instanceof MovementComponent.LandedOnGroundEvent){
					if (paratrooper.mMovementData.mCarrier != null && paratrooper.mMovementData.mCarrier.mIsAlive) {
						paratrooper.mMovementData.mCarrier.fire(new HealthComponent.KillRequestEvent());
					}
				}
				return true;
			}
		});
		
		return paratrooper;
	}
	
	/**
	 * The arm only points toward the fixed target (100, 250) and draws an image; it gets no
	 * collision, health or name.
	 */
	private static BaseObject createSoldierArm() {
		BaseObject arm = new BaseObject(EntityType.SOLDIER_ARM);
		arm.addComponent(new PointedTowardsComponent(arm));
		arm.addComponent(new FlippingImageComponent(arm, ResourceManager.mFu190Texture));
		arm.mPointedTowardsData.mTargetX = 100;
		arm.mPointedTowardsData.mTargetY = 250;
		
		return arm;
	}
	
	/**
	 * The explosion is a 40 by 40 collision area with health and mass 0 that kills itself after
	 * DEFAULT_BOFOR_BULLET_DAMAGE_DURATION through a timed event.
	 */
	private static BaseObject createExplosion() {
		BaseObject explosion = new BaseObject(EntityType.EXPLOSION);
		explosion.setName("explosion");
		explosion.setWidth(40.0f);
		explosion.setHeight(40.0f);
		Polygon p = new Polygon(Constants.ONE_PX_POLYGON);
		p.setScale(40.0f, 40.0f);
		explosion.addComponent(new CollisionComponent(explosion, p.getTransformedVertices()));
		explosion.addComponent(new HealthComponent(explosion));
		
		TimedEventsComponent timedKiller = new TimedEventsComponent(explosion);
		// The execute parameter shadows the local explosion variable and receives the entity the
		// timer runs on.
		TimedEventData killData = new TimedEventData(Constants.DEFAULT_BOFOR_BULLET_DAMAGE_DURATION) {
			@Override
			public void execute(BaseObject explosion) {
				explosion.fire(new HealthComponent.KillRequestEvent());
			}	
		};
		
		timedKiller.addTimedEvent(killData);
		explosion.addComponent(timedKiller);
		
		explosion.mMass = 0f;
		
		return explosion;
	}
	
	/**
	 * Unlike createScout and createJuBomber, this builder sets no collision group and no starting
	 * position, but it adds EnemyAttackComponent, so this fighter attacks.
	 */
	private static BaseObject createFu190Fighter() {
		BaseObject fu190 = new BaseObject(EntityType.FU190_FIGHTER);
		fu190.setName("fu190fighter");
		fu190.addComponent(new MovementComponent(fu190));
		fu190.addComponent(new FlippingImageComponent(fu190, ResourceManager.mFu190Texture));
		CollisionComponent fu190Component = new CollisionComponent(fu190, Constants.FU190_COLLISION_POLLYGON);
		fu190.addComponent(fu190Component);
		fu190.addComponent(new HealthComponent(fu190));
		fu190.addComponent(new EnemyAttackComponent(fu190));
		
		fu190.addComponent(new ScoreComponent(fu190, Constants.DEFAULT_PLANE_KILL_SCORE_FACTOR, Constants.DEFAULT_HEALTH_SCORE_FACTOR));
		fu190.addComponent(new CrashEffectComponent(fu190, 30.0f, 5f, 10000));
		fu190.addComponent(new PlaneSmokeEffectComponent(fu190, -2.0f, 2f, 10000));
		fu190.addComponent(new PilotEjectComponent(fu190));
		EntityCreationUtils.addEffect(fu190, DeathEvent.class, EffectType.SMALL_EXPOSION);
		return fu190;		
	}
	
	/**
	 * The bazooka round has a 4 by 2 collision box and a sway angle of 5.0, ten times the
	 * fifty-cal round's 0.5.
	 */
	private static BaseObject createBazookaBullet() {
		BaseObject bazookaBullet = new BaseObject(EntityType.BAZOOKA_BULLET);
		bazookaBullet.setName("bazookaa");
		bazookaBullet.addComponent(new MovementComponent(bazookaBullet));
		bazookaBullet.addComponent(new FlippingImageComponent(bazookaBullet, ResourceManager.mBazookaBulletTexture));
		float[] bullet = new float[] {
			0, 0,
			4, 0,
			4, 2,
			0, 2
		};
		bazookaBullet.addComponent(new CollisionComponent(bazookaBullet, bullet));
		bazookaBullet.addComponent(new HealthComponent(bazookaBullet));
		
		bazookaBullet.mMovementData.mSwayAngle = 5.0f;
		EntityCreationUtils.addEffect(bazookaBullet, DeathEvent.class, EffectType.SMALL_EXPOSION);

		return bazookaBullet;		

	}
	
	/**
	 * The Stuka follows the fighter template with its own texture, collision polygon and effect
	 * offsets, and dies into a MEDIUM_EXPLOSION.
	 */
	private static BaseObject createStukaBomber() {
		BaseObject stuka = new BaseObject(EntityType.STUKA_BOMBER);
		stuka.setName("stukaBomber");
		stuka.addComponent(new MovementComponent(stuka));
		stuka.addComponent(new FlippingImageComponent(stuka, ResourceManager.mStukaTexture));
		CollisionComponent stukaComponent = new CollisionComponent(stuka, Constants.STUKA_COLLISION_POLLYGON);
		stuka.addComponent(stukaComponent);
		stuka.addComponent(new HealthComponent(stuka));
		stuka.addComponent(new EnemyAttackComponent(stuka));
		stuka.addComponent(new ScoreComponent(stuka, Constants.DEFAULT_PLANE_KILL_SCORE_FACTOR, Constants.DEFAULT_HEALTH_SCORE_FACTOR));
		stuka.addComponent(new CrashEffectComponent(stuka, 38.0f, 7f, 10000));
		stuka.addComponent(new PlaneSmokeEffectComponent(stuka, 2.0f, 5f, 10000));
		stuka.addComponent(new PilotEjectComponent(stuka));
		EntityCreationUtils.addEffect(stuka, DeathEvent.class, EffectType.MEDIUM_EXPLOSION);
		return stuka;
	}
	
	/**
	 * Only health and text components are attached, with no collision or movement.
	 */
	private static BaseObject createOnScreenText() {
		BaseObject onScreenText = new BaseObject(EntityType.ON_SCREEN_TEXT);
		onScreenText.setName("onscreentext");
		onScreenText.addComponent(new HealthComponent(onScreenText));
		onScreenText.addComponent(new OnScreenTextComponent(onScreenText));
		return onScreenText;		
	}
	
	/**
	 * The crate has a 10 by 10 collision box, movement, and a four-frame multi-texture image; it
	 * kills itself 25.5 after the timer component starts, and it always shows a crate explosion on
	 * death.
	 */
	private static BaseObject createPowerUpCrate() {
		final BaseObject powerup = new BaseObject(EntityType.POWERUP_CRATE);
		powerup.setName("powerupCrate");
		
		DrawableShape rectangle = new DrawableShape(DrawableShape.ShapeType.RECTANGLE, null);
		rectangle.setHeight(10.0f);
		rectangle.setWidth(10.0f);
		rectangle.setColor(Color.RED);
		
		float[] collision = new float[] {
			0, 		0,
			10.0f, 	0,
			10.0f, 	10.0f,
			0,		10.0f
			};
		powerup.addComponent(new CollisionComponent(powerup, collision));
		powerup.addComponent(new MovementComponent(powerup));
		
		powerup.addComponent(new HealthComponent(powerup));
		
		MultiTextureComponent multitexture = new MultiTextureComponent(powerup, ResourceManager.mPowerUpCrates, 4);
		powerup.addComponent(multitexture);

		TimedEventsComponent timedRemove = new TimedEventsComponent(powerup);
		TimedEventData data = new TimedEventData(25.5f) {
			
			@Override
			public void execute(BaseObject entity) {
				entity.fire(new HealthComponent.KillRequestEvent());
			}
		};
		timedRemove.addTimedEvent(data);
		powerup.addComponent(timedRemove);
		
		EntityCreationUtils.addEffect(powerup, DeathEvent.class, EffectType.CRATE_EXPLOSION);

		
		powerup.addListener(new EventListener() {
			
			@Override
			public boolean handle(Event event) {
				// The carrier and landing events are handled the same way as for the paratrooper:
				// the crate switches to CRASH, or it kills a living carrier after landing.
				if (event instanceof MovementComponent.CarrierDestroyedEvent) {
					powerup.mMovementData.mMovementType = MovementData.MovementType.CRASH;
				} else if (event instanceof MovementComponent.LandedOnGroundEvent) {
					if (powerup.mMovementData.mCarrier != null && powerup.mMovementData.mCarrier.mIsAlive) {
						powerup.mMovementData.mCarrier.fire(new HealthComponent.KillRequestEvent());
					}					
				}
				else if (event instanceof HealthComponent.DeathEvent) {
					// a crate removed by its timer grants no power-up
					if (powerup.mTimeOnStage < Constants.DEFAULT_POWERUP_LIFE) {
						PowerUpManager.addPowerUp(powerup.mPowerUpData.mType);
					}
				}
				// Returning false for every event leaves each one unhandled by this listener.
				return false;
			}
		});
		
		return powerup;		
	}
	
	/**
	 * The button overrides act to pulse: super.act runs first, so mTimeOnStage is current before
	 * the scale is chosen.
	 */
	private static BaseObject createInGameButton() {
		BaseObject object = new BaseObject(EntityType.INGAME_BUTTON) {
			@Override
			public void act(float delta) {
				super.act(delta);
				// Doubling and truncating toggles parity every half unit of mTimeOnStage: 0.3
				// gives 0 (even, scale 1.05), 0.7 gives 1 (odd, scale 1.0), 1.2 gives 2 (1.05
				// again).
				int i = (int)(mTimeOnStage * 2);
				if (i%2 == 0) {
					setScale(1.05f);
				} else {
					setScale(1.0f);
				}
			}
		};
		
		object.setName("InGameButton");
		object.addComponent(new ClickListenerComponent(object));
		
		return object;
	}
	
	

	/**
	 * The Spitfire reuses the FU190 collision polygon and has no PilotEjectComponent, unlike the
	 * other fighters here.
	 */
	private static BaseObject createSpitfireFighter() {
		BaseObject spitfire = new BaseObject(EntityType.SPITFIRE_FIGHTER);
		spitfire.setName("spitfireFighter");
		spitfire.addComponent(new MovementComponent(spitfire));
		spitfire.addComponent(new FlippingImageComponent(spitfire, ResourceManager.mSpitfireTexture));
		CollisionComponent spitfireComponent = new CollisionComponent(spitfire, Constants.FU190_COLLISION_POLLYGON);
		spitfire.addComponent(spitfireComponent);
		spitfire.addComponent(new HealthComponent(spitfire));
		spitfire.addComponent(new EnemyAttackComponent(spitfire));
		
		spitfire.addComponent(new ScoreComponent(spitfire, Constants.DEFAULT_PLANE_KILL_SCORE_FACTOR, Constants.DEFAULT_HEALTH_SCORE_FACTOR));
		spitfire.addComponent(new CrashEffectComponent(spitfire, 30.0f, 5f, 10000));
		spitfire.addComponent(new PlaneSmokeEffectComponent(spitfire, -2.0f, 3f, 10000));
		EntityCreationUtils.addEffect(spitfire, DeathEvent.class, EffectType.MEDIUM_EXPLOSION);
		return spitfire;		
	}

	
	private static BaseObject createMe109Fighter() {
		BaseObject me109 = new BaseObject(EntityType.ME109_FIGHTER);
		me109.setName("Me109fighter");
		me109.addComponent(new MovementComponent(me109));
		me109.addComponent(new FlippingImageComponent(me109, ResourceManager.mMe109Texture));
		CollisionComponent me109Component = new CollisionComponent(me109, Constants.ME_109_COLLISION_POLLYGON);
		me109.addComponent(me109Component);
		me109.addComponent(new HealthComponent(me109));
		me109.addComponent(new EnemyAttackComponent(me109));
		// The kill-score factor is the literal 12 instead of DEFAULT_PLANE_KILL_SCORE_FACTOR; the
		// health factor stays the default.
		me109.addComponent(new ScoreComponent(me109, 12, Constants.DEFAULT_HEALTH_SCORE_FACTOR));
		me109.addComponent(new CrashEffectComponent(me109, 0.0f, 5f, 10000));
		me109.addComponent(new PlaneSmokeEffectComponent(me109, -2.0f, 3f, 10000));
		me109.addComponent(new PilotEjectComponent(me109));
		EntityCreationUtils.addEffect(me109, DeathEvent.class, EffectType.MEDIUM_EXPLOSION);

		return me109;		
	}
	
	private static BaseObject createMe110Bomber() {
		BaseObject me110 = new BaseObject(EntityType.ME110_BOMBER);
		me110.setName("Me110Bomber");
		me110.addComponent(new MovementComponent(me110));
		me110.addComponent(new FlippingImageComponent(me110, ResourceManager.mMe110Texture));
		CollisionComponent me110Component = new CollisionComponent(me110, Constants.ME_110_COLLISION_POLLYGON);
		me110.addComponent(me110Component);
		me110.addComponent(new HealthComponent(me110));
		me110.addComponent(new EnemyAttackComponent(me110));
		// The Me110 uses the literal kill-score factor 14 and dies into a BIG_EXPLOSION like the
		// Ju88 and the radar.
		me110.addComponent(new ScoreComponent(me110, 14, Constants.DEFAULT_HEALTH_SCORE_FACTOR));
		me110.addComponent(new CrashEffectComponent(me110, 30.0f, 5f, 10000));
		me110.addComponent(new PlaneSmokeEffectComponent(me110, 35.0f, 2f, 10000));
		me110.addComponent(new PilotEjectComponent(me110));
		EntityCreationUtils.addEffect(me110, DeathEvent.class, EffectType.BIG_EXPLOSION);
		return me110;		
	}

}
