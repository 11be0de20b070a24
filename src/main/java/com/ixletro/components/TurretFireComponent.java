/*
 * Turns a turret's target-reached rotation event into a fire request on the same container. The
 * handler copies the turret position and target coordinates from each rotation event into one
 * FireEvent made in the constructor. It then fires that event back on the container, where the
 * firing component picks it up.
 */
package com.ixletro.components;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.gameobjects.BaseObject;

public class TurretFireComponent extends BaseComponent {
	
	private EventListener mEventListener = new EventListener() {
		
		@Override
		public boolean handle(Event event) {
			if (event instanceof TurretRotationComponent.TurretRotationEvent) {
				TurretRotationComponent.TurretRotationEvent turretEvent = (TurretRotationComponent.TurretRotationEvent) event;
				
				// Send a fireEvent to the firing comp
				mFireEvent.reset();
				mFireEvent.mX = turretEvent.x;
				mFireEvent.mY = turretEvent.y;
				mFireEvent.mTargetX = turretEvent.targetX;
				mFireEvent.mTargetY = turretEvent.targetY;
				getContainer().fire(mFireEvent);
			}
			return false;
		}
	};
	/**
	 * One instance is reused for every shot, so listeners should read its fields while handling it
	 * rather than keep it.
	 */
	FiringComponent.FireEvent mFireEvent;

	public TurretFireComponent(BaseObject container) {
		super(container, "TurretFireComponent");
		getContainer().addListener(mEventListener);
		mFireEvent = new FiringComponent.FireEvent();
		mFireEvent.setTarget(getContainer());
	}

	@Override
	public void reset() {

	}
}
