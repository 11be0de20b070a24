/*
 * Runs an object's weapons from the FiringData shared on its container, which holds two WeaponData
 * slots. Each act advances the timers of both slots and fires any slot whose mIsFiring flag is set
 * once it reports ready. A FireEvent on the container fires only slot 0, and only when it is
 * ready, after copying the direction and target from the event. fireWeapon spawns the projectile
 * for the slot's type and then calls onFire, which restarts the interval, adds heat and spends
 * ammo. Readiness is set only in updateTimings, so after a shot a slot cannot fire again until act
 * has run.
 */
package com.ixletro.components;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.data.Constants;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.SoundManager;
import com.ixletro.utils.LoggingUtils;
import com.ixletro.utils.SpawnUtils;

public class FiringComponent extends BaseComponent {
	private static final String TAG = "FiringComponent";
	
	private Vector2 mTempVec = new Vector2();
	public enum WeaponType {
		FIFTYCAL,
		BOFOR,
		BOMB1,
		BAZOOKA,
		PARATROOPER,
		BAZOOKA_PARATROOPER
	}
	
	public FiringComponent(BaseObject parent) {
		super(parent, "FiringComponent");
		
		getContainer().addListener(new EventListener() {
			@Override
			public boolean handle(Event event) {
				boolean bHandle = false;
				if (event instanceof FireEvent) {
					LoggingUtils.logDebug(TAG, String.format("Firingweapon for object: %s",getContainer().getName()));
					// Only the main weapon responds to fire events
					WeaponData weaponData = getContainer().mFiringData.mWeaponData[0];
					
					LoggingUtils.logDebug(TAG, String.format("mCurrentHeat=%f, mIsReadyTofire=%s", weaponData.mCurrentHeat, weaponData.mIsReadyToFire));
					
					if (weaponData.isReadyToFire()) {
						FireEvent fireEvent = (FireEvent) event;
						weaponData.mDirection = fireEvent.mDirection;
						weaponData.mTargetX = fireEvent.mTargetX;
						weaponData.mTargetY = fireEvent.mTargetY;
						fireWeapon(weaponData);
						// Propagation stops only when a shot was fired; a not-ready weapon lets
						// the event continue, and the listener itself always returns false.
						event.stop();
					}
				}
				return bHandle;
			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		
		// Both slots are updated every frame whether or not they are used, so heat also cools on
		// idle slots.
		for (WeaponData weaponData : getContainer().mFiringData.mWeaponData) {
			weaponData.updateTimings(delta);
			if (weaponData.mIsFiring && weaponData.isReadyToFire()) {
				fireWeapon(weaponData);
				LoggingUtils.logError(TAG, "gun firing");
			}
		}
	}

	@Override
	public void reset() {
		
	}
	
	private void fireWeapon(WeaponData data) {
		if (data.mWeaponType == WeaponType.FIFTYCAL) {
			// The fifty-cal passes mX and mY as is, so callers must store stage coordinates there;
			// its damage is the shared constant, not a per-weapon value.
			SpawnUtils.addFiftyCalBullet(getContainer().mCollisionGroup, data.mX, data.mY,  data.mDirection, Constants.DEFAULT_FIFTYCAL_BULLET_DAMAGE);
			SoundManager.startFiftyCalGunSound();
		} else if (data.mWeaponType == WeaponType.BOFOR) {
			// The Bofor muzzle is instead treated as container-local and converted to stage space
			// in the reused scratch vector.
			mTempVec.set(data.mX, data.mY);
			getContainer().localToStageCoordinates(mTempVec);
			LoggingUtils.logDebug(TAG, String.format("Firing bofor: x:%s y:%s targetX:%s targetY: %s",  data.mX, data.mY, data.mTargetX, data.mTargetY));
			SpawnUtils.addBoforBullet(getContainer().mCollisionGroup, mTempVec.x, mTempVec.y, data.mTargetX, data.mTargetY);
		}
		
		// This runs for every type, so for types with no branch above nothing spawns but timing,
		// heat and ammo still advance.
		data.onFire();
	}
	
	public static class FiringData {
		/**
		 * Slot 0 is the main weapon, the one that FireEvent and joystick input drive.
		 */
		public WeaponData[] mWeaponData = new WeaponData [2];
		
		public FiringData() {
			for (int i = 0; i < mWeaponData.length; ++i) {
				mWeaponData[i] = new WeaponData(); 
			}
		}
		
		public void reset() {
			for (WeaponData weaponData : mWeaponData) {
				weaponData.reset();
			}
		}
	}
	
	public static class WeaponData {
		public WeaponType mWeaponType = WeaponType.FIFTYCAL;
		public float mFireInterval = 0.0f;
		public boolean mIsInfiniteAmmo = false;
		public float mAmmoCount = 0.0f;
		public float mOverheatRate = 0.0f;
		public float mCooldownRate = 0.0f;
		public float mOverheatCooldownTime = 0.0f;
		public float mCurrentHeat = 0.0f;
		public boolean mIsFiring = false;
		public float mX = 0.0f;
		public float mY = 0.0f;
		public float mDirection = 0.0f;
		public float mTargetX;
		/**
		 * reset does not clear the target fields, so they keep the last target set.
		 */
		public float mTargetY;
		
		private float mTimeElapsedSinceLastFire = 0.0f;
		private float mTimeElapsedSinceLastOverheat = 0.0f;
		private boolean mIsReadyToFire = false;
		
		public void reset() {
			mWeaponType = WeaponType.FIFTYCAL;
			mFireInterval = 0.0f;
			mIsInfiniteAmmo = false;
			mAmmoCount = 0.0f;
			mOverheatRate = 0.0f;
			mCooldownRate = 0.0f;
			mOverheatCooldownTime = 0.0f;
			mCurrentHeat = 0.0f;
			mX = 0.0f;
			mY = 0.0f;
			mDirection = 0.0f;
			mTimeElapsedSinceLastFire = 0.0f;
			mTimeElapsedSinceLastOverheat = 0.0f;
			mIsFiring = false;
			mIsReadyToFire = false;
		}
		
		/**
		 * Heat at or above 100 locks the weapon for mOverheatCooldownTime. After that, heat drops
		 * just below 100 so the normal branch resumes next frame; for example, with a cooldown
		 * rate of 20 and a delta of 0.1 it becomes 98.
		 */
		public void updateTimings(float delta) {
			mTimeElapsedSinceLastFire += delta;
			// Check if we have hit the upper bounds for the heat
			if (mCurrentHeat >= 100f) {
				mTimeElapsedSinceLastOverheat += delta;
				if (mTimeElapsedSinceLastOverheat > mOverheatCooldownTime) {
		 			// Resume the firerate
					mTimeElapsedSinceLastOverheat = 0.0f;
					mCurrentHeat = 100f - delta * mCooldownRate;
				}
				// Readiness is forced off on every frame while overheated, including the frame
				// that ends the lockout.
				mIsReadyToFire = false;
			} else {
				// Normal cooling is linear in time and floored at 0.
				mCurrentHeat -= delta * mCooldownRate;
				if (mCurrentHeat < 0.0f) {
					mCurrentHeat = 0.0f;
				}
				// This only ever sets readiness; it is cleared by onFire, reset or overheating.
				// With zero ammo and finite ammo the weapon never becomes ready.
				if (mTimeElapsedSinceLastFire >= mFireInterval && (mAmmoCount > 0 || mIsInfiniteAmmo)) {
					mIsReadyToFire = true;
				}
			}
		}
		
		public void onFire() {
			mTimeElapsedSinceLastFire = 0.0f;
			// Each shot adds mOverheatRate heat; at 25 per shot and no cooling, the fourth shot
			// reaches 100 and triggers the lockout.
			mCurrentHeat += mOverheatRate;
			if (!mIsInfiniteAmmo) {
				mAmmoCount -= 1.0f;
			}
			mIsReadyToFire = false;
		}
		
		public boolean isReadyToFire() {
			return mIsReadyToFire;
		}
	}
	
	public static class FireEvent extends Event {
		public float mX;
		public float mY;
		public float mDirection;
		public float mTargetX;
		public float mTargetY;
	}

	
}
