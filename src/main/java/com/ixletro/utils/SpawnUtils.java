/*
 * Builds game entities and adds them to the game. spawnEntityType routes an EntityType and
 * SpawnParams to an add method. Each add method takes an object from EntityPool or EntityFactory,
 * sets its health, collision and damage groups, weapon timing and movement, then passes it to
 * EntityManager.addEntity. Plane spawners store the speed as the length of mVelocity before
 * calling spawnPathFollower, which places the plane on a random path and turns that speed toward
 * the path. Paratroopers and power-up crates are spawned as a pair with a parachute, joined
 * through MovementUtils.attachCourier.
 */
package com.ixletro.utils;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletro.components.CollisionComponent;
import com.ixletro.components.FiringComponent.WeaponType;
import com.ixletro.components.MovementComponent.MovementData;
import com.ixletro.components.MovementComponent.MovementData.MovementType;
import com.ixletro.components.OnScreenTextComponent.OnScreenTextData;
import com.ixletro.components.OnScreenTextComponent.TextEffectType;
import com.ixletro.data.Constants;
import com.ixletro.data.EnemyPaths;
import com.ixletro.data.EnemyPaths.PathType;
import com.ixletro.data.SpawnParams;
import com.ixletro.data.SpawnParams.Ju88BomberVariant;
import com.ixletro.data.SpawnParams.Me110Variant;
import com.ixletro.data.SpawnParams.ParatrooperType;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.BaseObject.EntityType;
import com.ixletro.gameobjects.EntityFactory;
import com.ixletro.gameobjects.EntityManager;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.gameobjects.PowerUpManager.PowerUpData;
import com.ixletro.gameobjects.PowerUpManager.PowerUpType;
import com.ixletro.gameobjects.SoundManager;
import com.ixletro.gameobjects.SoundManager.SoundType;

import java.util.List;

public class SpawnUtils {
	/**
	 * One EnemyPaths instance is shared by every spawn call, so all path followers draw their
	 * routes from the same map of path lists.
	 */
	private static EnemyPaths mEnemyPath = new EnemyPaths();

	private static float getRandomPlaneY(float aTopMargin, float aBottomMargin) {
		// Picks a y value between the top margin plus 58 and the screen height minus the bottom
		// margin. For example, margins of 100 and 10 give a y between 158 and SCREEN_HEIGHT - 10.
		return MathUtils.random(aTopMargin + 58, Constants.SCREEN_HEIGHT - aBottomMargin);
	}

	/**
	 * aParams is read directly for JU88_BOMBER, ME110_BOMBER, PARATROOPER and POWERUP_CRATE, so
	 * those types need a non-null SpawnParams. Any type without a case here spawns nothing.
	 */
	public static void spawnEntityType(EntityType aEntityType,
			SpawnParams aParams) {
		switch (aEntityType) {

		case SCOUT_PLANE:
			SpawnUtils.addScout();
			break;
		case FU190_FIGHTER:
			SpawnUtils.addFu190Fighter();
			break;
		case STUKA_BOMBER:
			SpawnUtils.addStukaBomber();
			break;
		case JU88_BOMBER:
			SpawnUtils.addJu88Bomber(aParams.mJu88BomberVariant);
			break;
		case POWERUP_CRATE:
			SpawnUtils.addPowerUpCrate(aParams);
			break;
		case PARATROOPER:
			// Only GUNNER selects the fifty-cal paratrooper; every other ParatrooperType value
			// falls through to the bazooka version.
			if (aParams.mParatrooperType == ParatrooperType.GUNNER) {
				SpawnUtils.addParatrooper(aParams);
			} else {
				SpawnUtils.addBazookaParatrooper(aParams);
			}
			break;
		case ON_SCREEN_TEXT:
			SpawnUtils.addOnScreenText(aParams);
			break;
		case ME109_FIGHTER:
			SpawnUtils.addMe109Fighter();
			break;
		case ME110_BOMBER:
			SpawnUtils.addMe110Bomber(aParams.mMe110Variant);
			break;
		case SPITFIRE_FIGHTER:
			SpawnUtils.addSpitfireFighter();
			break;
		default:
			break;
		}

	}

	/**
	 * Spawns a bazooka paratrooper hanging from a parachute at (aData.mX, aData.mY). The
	 * paratrooper is CARRIED at the carry offset, and the parachute does the falling.
	 */
	public static void addBazookaParatrooper(SpawnParams aData) {
		BaseObject lParatrooper = EntityPool
				.getPooledEntity(EntityType.PARATROOPER);
		lParatrooper.mMovementData.mCanLand = true;
		lParatrooper.mMovementData.mCarryX = 10;
		lParatrooper.mMovementData.mCarryY = -10;
		// The trooper starts at the parachute position plus its carry offset: a drop at (200, 300)
		// puts it at (210, 290).
		lParatrooper.setPosition(aData.mX + lParatrooper.mMovementData.mCarryX,
				aData.mY + lParatrooper.mMovementData.mCarryY);
		lParatrooper.mMovementData.mMovementType = MovementType.CARRIED;
		lParatrooper.mVelocity.set(0, 0);
		lParatrooper.setRotation(0);
		SpawnUtils.makeEnemyGroup(lParatrooper, 20);
		lParatrooper.mHealth = 5;
		lParatrooper.mIsAlive = true;
		
		// makeEnemyGroup clears the damage map before writing it, so this later call decides the
		// result: the trooper and its BaseObject children end up with 1 damage against the player
		// group.
		SpawnUtils.makeEnemyGroup(lParatrooper, 1);
		// Fire timing is randomised per trooper: shooting starts 0.1 to 0.5 after spawn, and one
		// bazooka shot follows every 2 to 5 time units.
		lParatrooper.mEnemyAttackData.mFireStartTime = MathUtils.random(0.1f,
				0.5f);
		lParatrooper.mEnemyAttackData.mFireEndTime = lParatrooper.mEnemyAttackData.mFireStartTime + 5000;
		lParatrooper.mEnemyAttackData.mFireInterval = MathUtils.random(2f,5f);
		lParatrooper.mEnemyAttackData.mWeaponType = WeaponType.BAZOOKA;
		lParatrooper.mEnemyAttackData.mWeaponY = 3;
		lParatrooper.mEnemyAttackData.mWeaponX = 8;
		lParatrooper.mEnemyAttackData.mWeaponDamage = Constants.DEFAULT_ENEMY_BAZOOKA_DAMAGE;
		
		lParatrooper.reset();

		BaseObject lParachute = EntityPool
				.getPooledEntity(EntityType.PARACHUTE);
		// The parachute moves as a CRASH entity that starts at -10 vertical speed, with mLift set
		// to 29.99.
		lParachute.mMovementData.mLift = 29.99f;
		lParachute.setPosition(aData.mX, aData.mY);
		lParachute.mMovementData.mMovementType = MovementType.CRASH;
		lParachute.mVelocity.set(0, -10);
		lParachute.setRotation(0);
		SpawnUtils.makeEnemyGroup(lParachute, 20);
		lParachute.mHealth = 5;
		lParachute.mIsAlive = true;
		// Links the trooper to the parachute as its carried object. Both entities are then added,
		// the parachute first.
		MovementUtils.attachCourier(lParachute, lParatrooper);
		EntityManager.addEntity(lParachute);
		EntityManager.addEntity(lParatrooper);

	}

	/**
	 * Same as addBazookaParatrooper except for the weapon: a fifty-cal firing every 1.5 to 2 time
	 * units, for 2 damage, from muzzle offset (5, 6).
	 */
	public static void addParatrooper(SpawnParams aData) {
		BaseObject lParatrooper = EntityPool
				.getPooledEntity(EntityType.PARATROOPER);
		lParatrooper.mMovementData.mCanLand = true;
		lParatrooper.mMovementData.mCarryX = 10;
		lParatrooper.mMovementData.mCarryY = -10;
		lParatrooper.setPosition(aData.mX + lParatrooper.mMovementData.mCarryX,
				aData.mY + lParatrooper.mMovementData.mCarryY);
		lParatrooper.mMovementData.mMovementType = MovementType.CARRIED;
		lParatrooper.mVelocity.set(0, 0);
		lParatrooper.setRotation(0);
		SpawnUtils.makeEnemyGroup(lParatrooper, 20);
		lParatrooper.mHealth = 5;
		lParatrooper.mIsAlive = true;
		
		// This call replaces the damage map set just above with a value of 1, because
		// makeEnemyGroup clears the map each time.
		SpawnUtils.makeEnemyGroup(lParatrooper, 1);
		lParatrooper.mEnemyAttackData.mFireStartTime = MathUtils.random(0.1f,
				0.5f);
		lParatrooper.mEnemyAttackData.mFireEndTime = lParatrooper.mEnemyAttackData.mFireStartTime + 5000;
		lParatrooper.mEnemyAttackData.mFireInterval = MathUtils.random(1.5f,2);
		lParatrooper.mEnemyAttackData.mWeaponType = WeaponType.FIFTYCAL;
		lParatrooper.mEnemyAttackData.mWeaponY = 6;
		lParatrooper.mEnemyAttackData.mWeaponX = 5;
		lParatrooper.mEnemyAttackData.mWeaponDamage = 2;
		
		lParatrooper.reset();

		BaseObject lParachute = EntityPool
				.getPooledEntity(EntityType.PARACHUTE);
		lParachute.mMovementData.mLift = 29.99f;
		lParachute.setPosition(aData.mX, aData.mY);
		lParachute.mMovementData.mMovementType = MovementType.CRASH;
		lParachute.mVelocity.set(0, -10);
		lParachute.setRotation(0);
		SpawnUtils.makeEnemyGroup(lParachute, 20);
		lParachute.mHealth = 5;
		lParachute.mIsAlive = true;
		MovementUtils.attachCourier(lParachute, lParatrooper);
		EntityManager.addEntity(lParachute);
		EntityManager.addEntity(lParatrooper);

	}

	/**
	 * Places a plane just off a horizontal edge at a random height. A right-moving plane starts at
	 * x = -width + 5, so 5 pixels overlap the left edge. A left-facing plane starts at
	 * SCREEN_WIDTH. The random y is shifted down by the plane's height.
	 */
	public static void positionPlaneRandomly(BaseObject aPlane,
			boolean aFacingLeft, float aTopMargin, float aBottomMargin) {
		float lX = (aPlane.getWidth() * -1.0f) + 5;
		float lY = SpawnUtils.getRandomPlaneY(aTopMargin, aBottomMargin)
				- aPlane.getHeight();

		if (aFacingLeft) {
			lX = Constants.SCREEN_WIDTH;
		}

		aPlane.setPosition(lX, lY);

	}

	/**
	 * Flips a coin between rotation 0 and 180. A rotation of 180 counts as facing left, so the
	 * plane enters from the right edge. The top margin is fixed at 100 and the bottom margin at
	 * 10.
	 */
	public static void positionPlaneRandomly(BaseObject aPlane) {
		float lAngle = 0;
		if (SpawnUtils.isHeads()) {
			lAngle = 180;
		}

		aPlane.setRotation(lAngle);

		SpawnUtils.positionPlaneRandomly(aPlane, lAngle > 90, 100, 10);
	}

	/**
	 * Stops vertical motion and switches the entity to CRASH movement. Horizontal velocity is left
	 * unchanged.
	 */
	public static void setMovementDataForCrash(BaseObject aEntity) {
		aEntity.mVelocity.y = 0;
		aEntity.mMovementData.mMovementType = MovementType.CRASH;

	}

	public static void setMovementDataForSimple(BaseObject aEntity,
			float aSpeed, float aAngle) {
		aEntity.mMovementData.mMovementType = MovementType.SIMPLE;
		// Speed and angle become the velocity vector, and the sprite is turned to match, so the
		// visible heading and the motion agree.
		MovementUtils.setVelocityFromAngle(aEntity, aSpeed, aAngle);
		aEntity.setRotation(aAngle);
	}

	public static void setMovementDataForTarget(BaseObject aEntity,
			float aSpeed, float aTargetX, float aTargetY) {
		// With TAGET movement, the speed is kept in the x component of mVelocity and the
		// destination in mTargetX and mTargetY.
		aEntity.mMovementData.mMovementType = MovementType.TAGET;
		aEntity.mVelocity = new Vector2(aSpeed, 0);
		aEntity.mMovementData.mTargetX = aTargetX;
		aEntity.mMovementData.mTargetY = aTargetY;
	}

	/**
	 * Aims a plane within 3 degrees of horizontal, or within 3 degrees of 180 on heads, and reuses
	 * the current speed, so mVelocity must hold the speed first. MathUtils.random(-3, 3) returns
	 * an integer from -3 to 3 inclusive.
	 */
	public static void spawnSimple(BaseObject aEntity) {
		float lAngle = MathUtils.random(-3, 3);

		if (SpawnUtils.isHeads()) {
			lAngle = lAngle + 180;
		}

		lAngle = MovementUtils.normalizeAngle(lAngle);

		float lTopMargin = 10;
		float lBottomMargin = 100;

		// A tilted path needs room to climb or sink, so the margin on the side it heads toward
		// grows by |100·sin(angle)|. Angle 3 gives a top margin of about 10 + 5.2 = 15.2. Angle
		// 183 gives a bottom margin of about 105.2.
		if (lAngle < 180) {
			lTopMargin = 10 + Math.abs(100 * MathUtils.sinDeg(lAngle));
		} else {
			lBottomMargin = 100 + Math.abs(100 * MathUtils.sinDeg(lAngle));
		}

		SpawnUtils.setMovementDataForSimple(aEntity, aEntity.mVelocity.len(),
				lAngle);
		// Angles strictly between 90 and 270 point left, so those planes start at the right screen
		// edge.
		SpawnUtils.positionPlaneRandomly(aEntity, lAngle > 90 && lAngle < 270,
				lBottomMargin, lTopMargin);

		LoggingUtils.logDebug("Spawn", String.format(
				"x:%s,y:%s,rotation:%s,topmargin:%s,bottommargin:%s",
				aEntity.getX(), aEntity.getY(), aEntity.getRotation(),
				lTopMargin, lBottomMargin));
	}

	/**
	 * Sets up a falling object at a given point: CRASH movement, allowed to crash, no spin while
	 * crashing, and zero velocity. Callers such as addBomb1 set their own velocity afterwards.
	 */
	public static void spawnRock(BaseObject aEntity, float aX, float lY) {
		aEntity.setPosition(aX, lY);
		aEntity.mMovementData.mMovementType = MovementType.CRASH;
		aEntity.mMovementData.mRotateOnCrash = false;
		aEntity.mMovementData.mCanCrash = true;
		aEntity.mVelocity.set(0, 0);
	}

	// Places the entity at the start of a randomly chosen path of the given type
	public static void spawnPathFollower(BaseObject aEntity, PathType aPath) {
		MovementData lMovementData = aEntity.mMovementData;
		// Movement data on a pooled entity is reset before PATH is set, so values left from its
		// earlier life are cleared before the new path is attached.
		lMovementData.reset();
		lMovementData.mMovementType = MovementType.PATH;
		// Picks one route of this PathType at random. random(n) returns an integer from 0 to n
		// inclusive, so with 4 routes the index is 0 to 3.
		List<Vector2> lPoints = mEnemyPath.mPathMap.get(aPath).get(
				MathUtils.random(MathUtils.round(
						mEnemyPath.mPathMap.get(aPath).size() - 1)));
		// At least two points are needed to compute a heading. If there are fewer, the position,
		// rotation and path points are left as they were.
		if (lPoints != null && lPoints.size() > 1) {
			Vector2 lStartPoint = lPoints.get(0);
			aEntity.setPosition(lStartPoint.x, lStartPoint.y);
			aEntity.setRotation(MovementUtils.angleBetPoints(lStartPoint.x,
					lStartPoint.y, lPoints.get(1).x, lPoints.get(1).y));
			lMovementData.mPathPoints = lPoints;
		}

		// The magnitude of the existing velocity is kept and turned to the current rotation. This
		// is why the plane spawners set mVelocity to (speed, 0) before calling this method.
		MovementUtils.setVelocityFromAngle(aEntity, aEntity.mVelocity.len(),
				aEntity.getRotation());

	}

	/**
	 * Marks the entity as player-side. Its damage map ends with one entry, the damage dealt to the
	 * enemy damage group. Unlike makeEnemyGroup, children are not updated.
	 */
	public static void makePlayerGroup(BaseObject aEntity, float aDamage) {
		aEntity.mCollisionGroup = Constants.PLAYER_COLLISION_GROUP;
		aEntity.mDamageGroup = Constants.PLAYER_DAMAGE_GROUP;
		aEntity.mDamageMap.clear();
		aEntity.mDamageMap.put(Constants.ENEMY_DAMAGE_GROUP, aDamage);
	}

	/**
	 * Marks the entity and, recursively, every BaseObject child as enemy-side, each with one
	 * damage entry against the player damage group. Children that are not BaseObjects are skipped.
	 */
	public static void makeEnemyGroup(BaseObject aEntity, float aDamage) {
		aEntity.mCollisionGroup = Constants.ENEMY_COLLISION_GROUP;
		aEntity.mDamageGroup = Constants.ENEMY_DAMAGE_GROUP;
		aEntity.mDamageMap.clear();
		aEntity.mDamageMap.put(Constants.PLAYER_DAMAGE_GROUP, aDamage);
		for (Actor lGroupMember : aEntity.getChildren()) {
			if (lGroupMember instanceof BaseObject) {
				SpawnUtils.makeEnemyGroup((BaseObject) lGroupMember, aDamage);
			}
		}

	}

	public static boolean isHeads() {
		// MathUtils.random() returns a float in [0, 1), so true comes up for values above 0.5,
		// about half the time.
		return MathUtils.random() > 0.5f;
	}

	/**
	 * Ground defences are created new through EntityFactory, not taken from the pool. Each gets
	 * health 100, player-side damage of 1000 and a fixed x position at ground height.
	 */
	public static void addFiftyCalGun() {
		BaseObject lEntity = EntityFactory
				.createNewEntity(EntityType.FIFTYCAL_GUN);
		lEntity.mHealth = 100;
		makePlayerGroup(lEntity, 1000);
		lEntity.setPosition(140, Constants.GROUND_HEIGHT);
		EntityManager.addEntity(lEntity);

	}

	public static void addBoforGun() {
		BaseObject lEntity = EntityFactory
				.createNewEntity(EntityType.BOFOR_GUN);
		lEntity.mHealth = 100;
		makePlayerGroup(lEntity, 1000);
		lEntity.setPosition(340, Constants.GROUND_HEIGHT);
		EntityManager.addEntity(lEntity);

	}

	public static void addRadar() {
		BaseObject lEntity = EntityFactory.createNewEntity(EntityType.RADAR);
		lEntity.setPosition(220, Constants.GROUND_HEIGHT);
		lEntity.mHealth = 100;
		makePlayerGroup(lEntity, 1000);
		EntityManager.addEntity(lEntity);
		// The radar entity is also kept in GameEntities.mRadar, so other code can find it without
		// searching.
		GameEntities.mRadar = lEntity;
	}

	/**
	 * The speed is placed in mVelocity before spawnPathFollower, because that method keeps the
	 * velocity length. The variant then sets the weapon. Crash behaviour begins once health drops
	 * to mCrashHealth 70.
	 */
	public static void addJu88Bomber(Ju88BomberVariant aVariant) {

		BaseObject lEntity = EntityPool
				.getPooledEntity(EntityType.JU88_BOMBER);
		lEntity.mHealth = 120;
		makeEnemyGroup(lEntity, 1);
		lEntity.mEnemyAttackData.mWeaponX = 30;
		lEntity.mEnemyAttackData.mWeaponAngle = 0;

		// Firing starts 0.5 to 2.5 after spawn and lasts 2 time units at one shot per 0.4. For
		// example, a start of 1.0 gives shots from 1.0 to 3.0.
		lEntity.mEnemyAttackData.mFireStartTime = MathUtils.random(0.5f, 2.5f);
		lEntity.mEnemyAttackData.mFireEndTime = lEntity.mEnemyAttackData.mFireStartTime + 2;
		lEntity.mEnemyAttackData.mFireInterval = 0.4f;

		lEntity.mVelocity = new Vector2(Constants.DEFAULT_JU88_BOMBER_SPEED, 0);

		spawnPathFollower(lEntity, PathType.HIGH_BOMBERS);

		lEntity.mMovementData.mCrashHealth = 70;
		lEntity.mMovementData.mCanCrash = true;
		lEntity.mMovementData.mRotateOnCrash = true;
		lEntity.mIsInScreen = false;

		if (aVariant == Ju88BomberVariant.SMALL_BOMBS) {
			lEntity.mEnemyAttackData.mWeaponType = WeaponType.BOMB1;
			lEntity.mEnemyAttackData.mWeaponDamage = Constants.DEFAULT_ENEMY_SMALL_BOMB_DAMAGE;
		} else if (aVariant == Ju88BomberVariant.PARATROOPER) {
			lEntity.mEnemyAttackData.mWeaponType = WeaponType.PARATROOPER;
			// The paratrooper drop window runs 3 time units instead of 2.
			lEntity.mEnemyAttackData.mFireEndTime = lEntity.mEnemyAttackData.mFireStartTime + 3;
			lEntity.mVelocity = new Vector2(80, 0);
		} else if (aVariant == Ju88BomberVariant.BAZOOKA_PARATROOPER) {
			lEntity.mEnemyAttackData.mWeaponType = WeaponType.BAZOOKA_PARATROOPER;
		}
		lEntity.reset();
		EntityManager.addEntity(lEntity);

		SoundManager.playSound(SoundType.PLANE2);
	}

	/**
	 * Scout with no weapon settings; its speed is fixed at 120 and it follows a SIMPLE path.
	 */
	public static void addScout() {
		BaseObject lEntity = EntityPool
				.getPooledEntity(EntityType.SCOUT_PLANE);
		lEntity.mHealth = 40;
		makeEnemyGroup(lEntity, 1);
		lEntity.reset();
		lEntity.mVelocity = new Vector2(120, 0);
		spawnPathFollower(lEntity, PathType.SIMPLE);
		lEntity.mMovementData.mCrashHealth = 30;
		lEntity.mMovementData.mCanCrash = true;
		lEntity.mMovementData.mRotateOnCrash = true;
		lEntity.mIsInScreen = false;

		EntityManager.addEntity(lEntity);

		SoundManager.playSound(SoundType.PLANE1);

	}

	/**
	 * Projectiles get health 0.001, so any damage removes them. aType chooses the side: a value
	 * equal to PLAYER_COLLISION_GROUP makes a player bullet, and any other value makes an enemy
	 * bullet.
	 */
	public static void addFiftyCalBullet(int aType, float aX, float aY,
			float aAngle, float aDamage) {
		BaseObject lBullet = EntityPool
				.getPooledEntity(EntityType.FIFTYCAL_BULLET);
		lBullet.reset();

		lBullet.setPosition(aX, aY);
		lBullet.setRotation(aAngle);
		lBullet.mHealth = 0.001f;
		SpawnUtils.setMovementDataForSimple(lBullet, Constants.DEFAULT_FIFTYCAL_BULLET_SPEED, aAngle);
		if (aType == Constants.PLAYER_COLLISION_GROUP) {
			SpawnUtils.makePlayerGroup(lBullet, aDamage);
		} else {
			SpawnUtils.makeEnemyGroup(lBullet, aDamage);
		}
		EntityManager.addEntity(lBullet);
	}

	/**
	 * Unlike the fifty-cal round, this shell flies toward a target point instead of along an
	 * angle. Its damage-map entry is 0 on either side, and it plays the artillery sound once when
	 * spawned.
	 */
	public static void addBoforBullet(int aType, float aX, float aY,
			float aTargetX, float aTargetY) {
		BaseObject lBullet = EntityPool
				.getPooledEntity(EntityType.BOFOR_BULLET);
		lBullet.reset();

		lBullet.setPosition(aX, aY);
		lBullet.mHealth = 0.001f;
		SpawnUtils.setMovementDataForTarget(lBullet, Constants.DEFAULT_BOFOR_BULLET_SPEED, aTargetX, aTargetY);
		if (aType == Constants.PLAYER_COLLISION_GROUP) {
			SpawnUtils.makePlayerGroup(lBullet, 0);
		} else {
			SpawnUtils.makeEnemyGroup(lBullet, 0);
		}
		EntityManager.addEntity(lBullet);

		SoundManager.playSound(SoundType.ARTILERY);
	}

	/**
	 * Builds a new BaseObject with a collision polygon along the right screen edge. The object is
	 * added straight to the game layer, not through EntityManager. It is placed in the enemy
	 * collision group with 1 damage against the player damage group.
	 */
	public static void addRightWall() {
		BaseObject aEntity = new BaseObject();
		aEntity.mDamageMap.put(Constants.PLAYER_DAMAGE_GROUP, 1f);
		aEntity.addActor(new CollisionComponent(aEntity,
				Constants.SCREENRIGHT_COLLISION_POLYGON));
		aEntity.mCollisionGroup = Constants.ENEMY_COLLISION_GROUP;
		GameEntities.mGameLayer.addActor(aEntity);
	}

	public static void addGround() {
		BaseObject aEntity = EntityFactory.createNewEntity(EntityType.GROUND);
		aEntity.reset();
		aEntity.setPosition(0, 0);

		EntityManager.addEntity(aEntity);
	}

	/**
	 * Drops a bomb: spawnRock zeroes velocity and sets up crash movement, then the given velocity
	 * and angle replace the zero values.
	 */
	public static void addBomb1(float aX, float aY, float aAngle,
			Vector2 aVelocity, float aDamage) {
		BaseObject lEntity = EntityPool.getPooledEntity(EntityType.BOMB1);
		SpawnUtils.spawnRock(lEntity, aX, aY);
		lEntity.mVelocity.set(aVelocity);
		lEntity.setRotation(aAngle);
		SpawnUtils.makeEnemyGroup(lEntity, aDamage);
		lEntity.mHealth = 5;
		EntityManager.addEntity(lEntity);
	}

	/**
	 * Centres the explosion on (aX, aY) by subtracting half its size. A 64-wide explosion at aX
	 * 200 starts at x 168. Player explosions use the bofor bullet damage, and enemy explosions
	 * deal 10.
	 */
	public static void addExplosion(int aType, float aX, float aY) {
		BaseObject lExplosion = EntityPool
				.getPooledEntity(EntityType.EXPLOSION);
		lExplosion.setPosition(aX - lExplosion.getWidth() / 2, aY
				- lExplosion.getHeight() / 2);
		if (aType == Constants.PLAYER_COLLISION_GROUP) {
			SpawnUtils.makePlayerGroup(lExplosion, Constants.DEFAULT_BOFOR_BULLET_DAMAGE);
		} else {
			SpawnUtils.makeEnemyGroup(lExplosion, 10);
		}

		lExplosion.mHealth = 200;
		EntityManager.addEntity(lExplosion);

	}

	/**
	 * The fighter fires a short fifty-cal burst lasting 0.8, starting 0.6 to 1.0 after spawn. Its
	 * speed is the fighter default plus up to 20.
	 */
	public static void addFu190Fighter() {
		BaseObject lEntity = EntityPool
				.getPooledEntity(EntityType.FU190_FIGHTER);
		lEntity.mHealth = 50;
		makeEnemyGroup(lEntity, 1);
		lEntity.mEnemyAttackData.mFireStartTime = MathUtils.random(0.6f, 1.0f);
		lEntity.mEnemyAttackData.mFireEndTime = lEntity.mEnemyAttackData.mFireStartTime + 0.8f;
		lEntity.mEnemyAttackData.mFireInterval = MathUtils.random(0.12f, .17f);
		lEntity.mEnemyAttackData.mWeaponType = WeaponType.FIFTYCAL;
		lEntity.mEnemyAttackData.mWeaponY = 5;
		lEntity.mEnemyAttackData.mWeaponX = 25;
		lEntity.mEnemyAttackData.mWeaponDamage = Constants.DEFAULT_ENEMY_FIGHTER_BULLET_DAMAGE;
		lEntity.reset();
		lEntity.mVelocity = new Vector2(Constants.DEFAULT_FIGHTER_SPEED + MathUtils.random(20f), 0);
		spawnPathFollower(lEntity, PathType.FIGHTER);
		lEntity.mMovementData.mCrashHealth = 30;
		lEntity.mMovementData.mCanCrash = true;
		lEntity.mMovementData.mRotateOnCrash = true;
		lEntity.mIsInScreen = false;

		EntityManager.addEntity(lEntity);

		SoundManager.playSound(SoundType.PLANE1);
	}

	/**
	 * The dive bomber releases BOMB1 for 0.5 time units at 0.4 intervals, usually one or two
	 * bombs. Its speed is the bomber default plus a random amount up to about 14.25.
	 */
	public static void addStukaBomber() {
		BaseObject lEntity = EntityPool
				.getPooledEntity(EntityType.STUKA_BOMBER);
		lEntity.mHealth = 60;
		makeEnemyGroup(lEntity, 1);
		lEntity.mEnemyAttackData.mFireStartTime = MathUtils.random(0.8f, 1.5f);
		lEntity.mEnemyAttackData.mFireEndTime = lEntity.mEnemyAttackData.mFireStartTime + 0.5f;
		lEntity.mEnemyAttackData.mFireInterval = 0.4f;
		lEntity.mEnemyAttackData.mWeaponType = WeaponType.BOMB1;
		lEntity.mEnemyAttackData.mWeaponY = 0;
		lEntity.mEnemyAttackData.mWeaponX = 35;
		lEntity.mEnemyAttackData.mWeaponDamage = Constants.DEFAULT_ENEMY_STUKA_DAMAGE;

		lEntity.reset();
		lEntity.mVelocity = new Vector2(Constants.DEFAULT_STUKA_BOMBER_SPEED + MathUtils.random(14.250001f), 0);
		spawnPathFollower(lEntity, PathType.DIVE_BOMBER);
		lEntity.mMovementData.mCrashHealth = 30;
		lEntity.mMovementData.mCanCrash = true;
		lEntity.mMovementData.mRotateOnCrash = true;
		lEntity.mIsInScreen = false;

		EntityManager.addEntity(lEntity);

		SoundManager.playSound(SoundType.PLANE2);
	}

	/**
	 * Same flow as addFiftyCalBullet with a fixed speed of 200.
	 */
	public static void addBazookaBullet(int aType, float aX, float aY,
			float aAngle, float aDamage) {
		BaseObject lBullet = EntityPool
				.getPooledEntity(EntityType.BAZOOKA_BULLET);
		lBullet.reset();

		lBullet.setPosition(aX, aY);
		lBullet.setRotation(aAngle);
		lBullet.mHealth = 0.001f;
		SpawnUtils.setMovementDataForSimple(lBullet, 200, aAngle);
		if (aType == Constants.PLAYER_COLLISION_GROUP) {
			SpawnUtils.makePlayerGroup(lBullet, aDamage);
		} else {
			SpawnUtils.makeEnemyGroup(lBullet, aDamage);
		}
		EntityManager.addEntity(lBullet);
	}

	public static void addOnScreenText(SpawnParams aParams) {
		BaseObject lEntity = EntityPool
				.getPooledEntity(EntityType.ON_SCREEN_TEXT);
		// Nothing is added unless both params and text data are present. The entity holds the
		// caller's OnScreenTextData object itself, and that data's mX and mY set the position.
		if (aParams != null && aParams.mOnScreenTextData != null) {
			lEntity.mOnScreenTextData = aParams.mOnScreenTextData;
			OnScreenTextData lData = lEntity.mOnScreenTextData;
			lEntity.setPosition(lData.mX, lData.mY);

			EntityManager.addEntity(lEntity);
		}
	}

	/**
	 * Drops a crate from height 250 at a random integer x between 2 and 400, both inclusive. The
	 * crate hangs at carry offset (5, -10) below a parachute that falls as a CRASH entity. aParams
	 * must be non-null.
	 */
	public static void addPowerUpCrate(SpawnParams aParams) {

		PowerUpType lPowerUpType = aParams.mPowerUpType;
		float lX = MathUtils.random(2, 400);

		BaseObject lPowerUp = EntityPool
				.getPooledEntity(EntityType.POWERUP_CRATE);
		lPowerUp.mMovementData.mCanLand = true;
		lPowerUp.mMovementData.mCarryX = 5;
		lPowerUp.mMovementData.mCarryY = -10;
		lPowerUp.setPosition(lPowerUp.mMovementData.mCarryX + lX,
				lPowerUp.mMovementData.mCarryY + 250);
		lPowerUp.mMovementData.mMovementType = MovementType.CARRIED;
		lPowerUp.mVelocity.set(0, 0);
		lPowerUp.setRotation(0);

		lPowerUp.mHealth = 5;

		lPowerUp.mIsAlive = true;

		SpawnUtils.makeEnemyGroup(lPowerUp, 0);
		if(lPowerUp.mPowerUpData==null)
		{
			lPowerUp.mPowerUpData = new PowerUpData();
		}

		lPowerUp.mPowerUpData.mType = lPowerUpType;
		// The texture index is the power-up type's ordinal, so the crate texture order must follow
		// the PowerUpType enum order.
		lPowerUp.mMultiTextureData.mTextureIndex = lPowerUpType.ordinal();

		BaseObject lParachute = EntityPool
				.getPooledEntity(EntityType.PARACHUTE);
		lParachute.mMovementData.mLift = 29.99f;
		lParachute.setPosition(lX, 250);
		lParachute.mMovementData.mMovementType = MovementType.CRASH;
		lParachute.mVelocity.set(0, -10);
		lParachute.setRotation(0);

		SpawnUtils.makeEnemyGroup(lParachute, 1);
		lParachute.mHealth = 5;
		lParachute.mIsAlive = true;

		MovementUtils.attachCourier(lParachute, lPowerUp);

		EntityManager.addEntity(lParachute);

		EntityManager.addEntity(lPowerUp);

	}

	/**
	 * An allied fighter, reachable only through spawnEntityType. It is placed on the player side
	 * but uses the same mEnemyAttackData firing fields as enemy planes, with a 2.5-long burst
	 * starting at 0.2.
	 */
	private static void addSpitfireFighter() {
		BaseObject lEntity = EntityPool
				.getPooledEntity(EntityType.SPITFIRE_FIGHTER);
		lEntity.mHealth = 40;
		makePlayerGroup(lEntity, 10);
		lEntity.mEnemyAttackData.mFireStartTime = 0.2f;
		lEntity.mEnemyAttackData.mFireEndTime = lEntity.mEnemyAttackData.mFireStartTime + 2.5f;
		lEntity.mEnemyAttackData.mFireInterval = 0.12f;
		lEntity.mEnemyAttackData.mWeaponType = WeaponType.FIFTYCAL;
		lEntity.mEnemyAttackData.mWeaponY = 5;
		lEntity.mEnemyAttackData.mWeaponX = 25;
		lEntity.mEnemyAttackData.mWeaponDamage = Constants.DEFAULT_SPITFIRE_DAMAGE;
		lEntity.reset();
		lEntity.mVelocity = new Vector2(Constants.DEFAULT_FIGHTER_SPEED + MathUtils.random(50f), 0);
		spawnPathFollower(lEntity, PathType.ALLIED_FIGHTER);
		lEntity.mMovementData.mCrashHealth = 30;
		lEntity.mMovementData.mCanCrash = true;
		lEntity.mMovementData.mRotateOnCrash = true;
		lEntity.mIsInScreen = false;

		EntityManager.addEntity(lEntity);

	}

	/**
	 * Alert text flashes in a fixed red for aVisibleTime at the given font size.
	 */
	public static void addAlertText(String aText, float aX, float aY,
			float aVisibleTime, float aFontSize) {
		BaseObject lEntity = EntityPool
				.getPooledEntity(EntityType.ON_SCREEN_TEXT);
		OnScreenTextData lData = new OnScreenTextData();
		lData.mEffectType = TextEffectType.FLASH;
		lData.mVisibleTime = aVisibleTime;
		lData.mText = aText;
		lData.mColor = "#C9190B";
		lData.mX = aX;
		lData.mY = aY;
		lData.mFontSize = aFontSize;
		lEntity.mOnScreenTextData = lData;
		lEntity.setPosition(aX, aY);

		EntityManager.addEntity(lEntity);
	}
	public static void addInfoText(String aText, float aX, float aY) {
		// Shorthand using an off-white colour and font size 0.2.
		addInfoText(aText, aX, aY, "#fafaf7", 0.2f);
	}

	/**
	 * Info text is shown for 3 time units and then fades out over an mFadeLength of 10.
	 */
	public static void addInfoText(String aText, float aX, float aY, String aColor,
			float aFontSize) {
		BaseObject lEntity = EntityPool
				.getPooledEntity(EntityType.ON_SCREEN_TEXT);
		OnScreenTextData lData = new OnScreenTextData();
		lData.mEffectType = TextEffectType.FADEOUT;
		lData.mVisibleTime = 3;
		lData.mFadeLength = 10;
		lData.mText = aText;
		lData.mColor = aColor;
		lData.mX = aX;
		lData.mY = aY;
		lData.mFontSize = aFontSize;
		lEntity.mOnScreenTextData = lData;
		lEntity.setPosition(aX, aY);

		EntityManager.addEntity(lEntity);
	}

	/**
	 * Like the Fu190 but with 5 contact damage, a 0.5 burst starting 1 to 1.2 after spawn, and up
	 * to 10 extra speed.
	 */
	public static void addMe109Fighter() {
		BaseObject lEntity = EntityPool
				.getPooledEntity(EntityType.ME109_FIGHTER);
		lEntity.mHealth = 60;
		makeEnemyGroup(lEntity, 5);
		lEntity.mEnemyAttackData.mFireStartTime = MathUtils.random(1, 1.2f);
		lEntity.mEnemyAttackData.mFireEndTime = lEntity.mEnemyAttackData.mFireStartTime + 0.5f;
		lEntity.mEnemyAttackData.mFireInterval = MathUtils
				.random(0.11f, 0.15f);
		lEntity.mEnemyAttackData.mWeaponType = WeaponType.FIFTYCAL;
		lEntity.mEnemyAttackData.mWeaponY = 5;
		lEntity.mEnemyAttackData.mWeaponX = 30;
		lEntity.mEnemyAttackData.mWeaponDamage = Constants.DEFAULT_ENEMY_FIGHTER_BULLET_DAMAGE;
		lEntity.reset();
		lEntity.mVelocity = new Vector2(Constants.DEFAULT_FIGHTER_SPEED + MathUtils.random(10f), 0);
		spawnPathFollower(lEntity, PathType.FIGHTER);
		lEntity.mMovementData.mCrashHealth = 30;
		lEntity.mMovementData.mCanCrash = true;
		lEntity.mMovementData.mRotateOnCrash = true;
		lEntity.mIsInScreen = false;

		EntityManager.addEntity(lEntity);

		SoundManager.playSound(SoundType.PLANE1);

	}

	/**
	 * The BOFOR variant fires at angle 40. Any other variant fires bazooka rounds at angle 45 with
	 * a faster 0.3 interval. Both variants deal 10 damage at speed 85 on a high bomber path.
	 */
	public static void addMe110Bomber(Me110Variant aVariant) {
		BaseObject lEntity = EntityPool
				.getPooledEntity(EntityType.ME110_BOMBER);
		lEntity.mHealth = 100;
		makeEnemyGroup(lEntity, 5);
		lEntity.mEnemyAttackData.mFireStartTime = MathUtils.random(0.5f, 1.0f);
		lEntity.mEnemyAttackData.mFireEndTime = lEntity.mEnemyAttackData.mFireStartTime + 2.0f;
		lEntity.mEnemyAttackData.mFireInterval = 0.4f;

		if (aVariant == Me110Variant.BOFOR) {
			lEntity.mEnemyAttackData.mWeaponType = WeaponType.BOFOR;
			lEntity.mEnemyAttackData.mWeaponAngle = 40;
		} else {
			lEntity.mEnemyAttackData.mWeaponType = WeaponType.BAZOOKA;
			lEntity.mEnemyAttackData.mWeaponAngle = 45;
			lEntity.mEnemyAttackData.mFireInterval = 0.3f;
		}
		lEntity.mEnemyAttackData.mWeaponY = 5;
		lEntity.mEnemyAttackData.mWeaponX = 60;
		lEntity.mEnemyAttackData.mWeaponDamage = 10;
		lEntity.reset();
		lEntity.mVelocity = new Vector2(85, 0);
		spawnPathFollower(lEntity, PathType.HIGH_BOMBERS);
		lEntity.mMovementData.mCrashHealth = 30;
		lEntity.mMovementData.mCanCrash = true;
		lEntity.mMovementData.mRotateOnCrash = true;
		lEntity.mIsInScreen = false;

		EntityManager.addEntity(lEntity);

		SoundManager.playSound(SoundType.PLANE1);

	}

}
