/*
 * Carries the settings for one spawn as public fields: position, aircraft or paratrooper variant,
 * power-up, on-screen text and weapon data. Fields left unset keep Java defaults, which are null
 * for objects and 0 for floats.
 */
package com.ixletro.data;

import com.ixletro.components.FiringComponent;
import com.ixletro.components.OnScreenTextComponent;
import com.ixletro.gameobjects.PowerUpManager;

/**
 * Parameters used when spawning a game object: position, variant and weapon settings.
 * 
 */
public class SpawnParams {

	public enum Me110Variant {
		BOFOR, ROCKET
	}

	public enum Ju88BomberVariant {
		SMALL_BOMBS, MEDIUM_BOMBS, PARATROOPER, BAZOOKA_PARATROOPER
	}

	public enum ParatrooperType {
		GUNNER, BAZOOKA
	}

	/**
	 * Spawn position; both are 0 when unset.
	 */
	public float mX;
	public float mY;
	public OnScreenTextComponent.OnScreenTextData mOnScreenTextData;
	public PowerUpManager.PowerUpType mPowerUpType;
	public Me110Variant mMe110Variant;
	public Ju88BomberVariant mJu88BomberVariant;
	public FiringComponent.WeaponData mWeaponData;
	public ParatrooperType mParatrooperType;
    public FiringComponent.WeaponType mWeaponType;
}
