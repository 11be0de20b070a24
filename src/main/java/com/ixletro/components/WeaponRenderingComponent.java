/*
 * Shows a weapon sprite on its container, chosen from the container's enemy attack data. Both
 * images are created once in the constructor. Each added-to-stage event removes both images, then
 * positions and adds back only the one that matches the weapon type. A re-added object therefore
 * shows only its current weapon. Removal events are ignored.
 */
package com.ixletro.components;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixletro.assets.ResourceManager;
import com.ixletro.gameobjects.BaseObject;

public class WeaponRenderingComponent extends BaseComponent {

	private Image mMgWeaponImage;
	private Image mBazookaImage;

	private EventListener mEventListener = new EventListener() {

		@Override
		public boolean handle(Event event) {
			if (event instanceof BaseObject.ActorRemovedEvent) {
			}
			else if (event instanceof BaseObject.ActorAddedEvent) {
				onAddedToStage();
			}
			return false;
		}
	};

	public WeaponRenderingComponent(BaseObject container) {
		super(container, "WeaponRenderingComponent");
		container.addListener(mEventListener);
		
		mMgWeaponImage = new Image(ResourceManager.mParatrooperGunTexture);
		mBazookaImage = new Image(ResourceManager.mBazookaGunTexture);
	}

	public void onAddedToStage() {
		// Removing both first clears any image left from an earlier addition.
		removeActor(mMgWeaponImage);
		removeActor(mBazookaImage);
		
		// Set up actor display, based on weapon type
		switch(getContainer().mEnemyAttackData.mWeaponType) {
		case FIFTYCAL:
			// The image is offset from the weapon point; a weapon point of (20, 10) puts the
			// machine-gun image at (15, 7), and the bazooka image would go to (11, 10).
			mMgWeaponImage.setPosition(getContainer().mEnemyAttackData.mWeaponX - 5, getContainer().mEnemyAttackData.mWeaponY - 3);
			addActor(mMgWeaponImage);
			break;
		case BAZOOKA:
			mBazookaImage.setPosition(getContainer().mEnemyAttackData.mWeaponX - 9, getContainer().mEnemyAttackData.mWeaponY);
			addActor(mBazookaImage);
			break;
		// Any other weapon type leaves both images detached.
		default:
			break;
		}
	}

	@Override
	public void reset() {

	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
