/*
 * Fires an enemy object's weapon on a cooldown, but only inside a time window measured from the
 * last reset. The window and weapon settings come from the EnemyAttackData that the constructor
 * installs on the container. Each act adds delta to the running time. It returns early before the
 * start time, at or after the end time, or while the movement type is CRASH. Otherwise fire is
 * called whenever the cooldown ticker reports a tick. fire turns the weapon's local offset into
 * stage coordinates and hands it to the SpawnUtils helper that matches the weapon type.
 */
package com.ixletro.components;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.data.SpawnParams;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.SoundManager;
import com.ixletro.utils.MovementUtils;
import com.ixletro.utils.SpawnUtils;
import com.ixletro.utils.TimedTicker;

public class EnemyAttackComponent extends BaseComponent {
	private TimedTicker mWeaponCooldown = new TimedTicker(1.0f, true);
	private float mTotalTime = 0f;
	
	public EnemyAttackComponent(BaseObject parent) {
		super(parent, "EnemyAttackComponent");
		
		getContainer().addListener(new EventListener() {
			@Override
			public boolean handle(Event event) {
				boolean bHandle = false;
				if (event instanceof FiringComponent.FireEvent) {
				}
				return bHandle;
			}
		});
		// This replaces whatever attack data the container held with defaults, so configure the
		// data only after constructing this component.
		getContainer().mEnemyAttackData = new EnemyAttackData();
	}

	@Override
	public void reset() {
		// The cooldown restarts from the configured interval, so reset must run after
		// mFireInterval is set.
		mWeaponCooldown.reset(getContainer().mEnemyAttackData.mFireInterval);
		mTotalTime = 0f;
	}
	
	@Override
	public void act(float delta) {
		
		mTotalTime += delta;
		
		// Together with the next check, firing is limited to the half-open window [start, end);
		// with the defaults that is 0 s up to but not including 10 s.
		if (mTotalTime < getContainer().mEnemyAttackData.mFireStartTime) {
			return;
		}
		
		if (mTotalTime >= getContainer().mEnemyAttackData.mFireEndTime) {
			return;
		}
		
		if (getContainer().mMovementData.mMovementType == MovementComponent.MovementData.MovementType.CRASH) {
			return;
		}
		
		if (mWeaponCooldown.tick(delta)) {
			fire();
		}

	}
	
	private void fire() {
		// The weapon offset is relative to the container and is converted in place to stage space,
		// so rotation and position of the container are applied.
		Vector2 pos = new Vector2(getContainer().mEnemyAttackData.mWeaponX, getContainer().mEnemyAttackData.mWeaponY);
			
		getContainer().localToStageCoordinates(pos);
		
		if (getContainer().mEnemyAttackData.mWeaponType == FiringComponent.WeaponType.FIFTYCAL) {
			SpawnUtils.addFiftyCalBullet(getContainer().mCollisionGroup, pos.x, pos.y,  getContainer().getRotation() + getContainer().mEnemyAttackData.mWeaponAngle, getContainer().mEnemyAttackData.mWeaponDamage);
			SoundManager.startThirtyCalGunSound();
		} else if (getContainer().mEnemyAttackData.mWeaponType == FiringComponent.WeaponType.BOFOR) {
			// An aim angle below 180 is negated and normalized again, which flips the sign of its
			// sine; for example 30 becomes -30, so the shot goes to the other side of the
			// horizontal.
			float fAngle = MovementUtils.normalizeAngle(getContainer().getRotation()  + getContainer().mEnemyAttackData.mWeaponAngle);
			
			if (fAngle < 180f) {
				fAngle = -1f * fAngle;
				fAngle = MovementUtils.normalizeAngle(fAngle);
			}
			
			// The Bofor call takes a target point rather than an angle, so one is made 300 units
			// out along the adjusted angle.
			SpawnUtils.addBoforBullet(getContainer().mCollisionGroup, pos.x, pos.y, pos.x + 300f * MathUtils.cosDeg(fAngle), pos.y + 300f * MathUtils.sinDeg(fAngle));
		} else if (getContainer().mEnemyAttackData.mWeaponType == FiringComponent.WeaponType.BOMB1) {
			// The bomb starts with a copy of the container's velocity at half its length, for
			// example (200, 0) becomes (100, 0); the container's own vector is left unchanged.
			SpawnUtils.addBomb1(pos.x, pos.y, getContainer().getRotation() + getContainer().mEnemyAttackData.mWeaponAngle, new Vector2(getContainer().mVelocity).setLength(getContainer().mVelocity.len() * 0.5f), getContainer().mEnemyAttackData.mWeaponDamage);
		} else if (getContainer().mEnemyAttackData.mWeaponType == FiringComponent.WeaponType.PARATROOPER) {
			// Paratrooper types spawn a new entity at the weapon position instead of a projectile;
			// only the paratrooper kind differs between the two branches.
			SpawnParams params = new SpawnParams();
			params.mX = pos.x;
			params.mY = pos.y;
			params.mParatrooperType = SpawnParams.ParatrooperType.GUNNER;
			SpawnUtils.spawnEntityType(BaseObject.EntityType.PARATROOPER, params);
		} else if (getContainer().mEnemyAttackData.mWeaponType == FiringComponent.WeaponType.BAZOOKA_PARATROOPER) {
			SpawnParams params = new SpawnParams();
			params.mX = pos.x;
			params.mY = pos.y;
			params.mParatrooperType = SpawnParams.ParatrooperType.BAZOOKA;
			SpawnUtils.spawnEntityType(BaseObject.EntityType.PARATROOPER, params);
		} else if (getContainer().mEnemyAttackData.mWeaponType == FiringComponent.WeaponType.BAZOOKA) {
			float fAngle = MovementUtils.normalizeAngle(getContainer().getRotation()  + getContainer().mEnemyAttackData.mWeaponAngle);
			
			if (fAngle < 180f) {
				fAngle = -1f * fAngle;
				fAngle = MovementUtils.normalizeAngle(fAngle);
			}
			SpawnUtils.addBazookaBullet(getContainer().mCollisionGroup, pos.x, pos.y, fAngle, getContainer().mEnemyAttackData.mWeaponDamage);
		}
	}
	
	public static class EnemyAttackData {
		public FiringComponent.WeaponType mWeaponType = FiringComponent.WeaponType.FIFTYCAL;
		public float mFireStartTime = 0.0f;
		public float mFireInterval = 1.0f;
		public float mFireEndTime = 10.0f;
		public float mWeaponAngle = 0.0f;
		/**
		 * Damage and the weapon offset have no initializer, so they stay 0 unless set after
		 * construction.
		 */
		public float mWeaponDamage;
		public float mWeaponX;
		public float mWeaponY;
		
	}
}
