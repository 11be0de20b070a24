/*
 * Keeps the container's first weapon on infinite ammo until the container is hurt, then restores
 * it after a delay. When a health-change event reports health below 990, the listener restarts the
 * shock timer (built with 4f), turns infinite ammo off and shows a "DAMAGED" alert. Each act call
 * while health is below 1000 ticks that timer. When the tick returns true, health is set back to
 * 1000, infinite ammo returns and "REPAIRED" text appears.
 */
package com.ixletro.components;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.utils.SpawnUtils;
import com.ixletro.utils.TimedTicker;

public class ShellShockedComponent extends BaseComponent {

	private TimedTicker mShockTimer = new TimedTicker(4f);

	private EventListener mEventListener = new EventListener() {

		@Override
		public boolean handle(Event event) {
			// Checking infinite ammo first means only the first damaging hit in each cycle
			// restarts the timer; later hits arrive while it is already off and are ignored.
			if (getContainer().mFiringData.mWeaponData[0].mIsInfiniteAmmo) {
				if (event instanceof HealthComponent.HealthChangeEvent) {
					if (((HealthComponent.HealthChangeEvent) event).mHealth < 990) {
						mShockTimer.reset();
						getContainer().mFiringData.mWeaponData[0].mIsInfiniteAmmo = false;
						SpawnUtils.addAlertText("DAMAGED",
								getContainer().getStageX() - 15, getContainer()
										.getStageY() - 10, 4f, 0.2f);
					}
				}
			}
			return false;
		}
	};

	public ShellShockedComponent(BaseObject container) {
		super(container, "ShellShockedComponent");
		container.addListener(mEventListener);
	}

	@Override
	public void reset() {

	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (getContainer().mHealth < 1000f
				&& mShockTimer.tick(delta)) {
			getContainer().mHealth = 1000f;
			getContainer().mFiringData.mWeaponData[0].mIsInfiniteAmmo = true;
			SpawnUtils.addInfoText("REPAIRED", getContainer().getStageX() - 25,
					getContainer().getStageY() + 20);
		}
	}
}
