/*
 * Removes its container from the entity manager as soon as the container receives a collision
 * event or an off-screen event. The object therefore dies on its first hit or when it leaves the
 * screen.
 */
package com.ixletro.components;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.EntityManager;

public class SimpleHealthComponent extends BaseComponent {

	private EventListener mEventListener = new EventListener() {
		@Override
		public boolean handle(Event event) {
			if (event instanceof CollisionComponent.CollisionEvent) {
				killContainer();
			}
			if (event instanceof MovementComponent.OffScreenEvent) {
				killContainer();
			}
			// Other event types are ignored.
			return false;
		}
	};

	private void killContainer() {
		EntityManager.removeEntity(getContainer());
	}

	public SimpleHealthComponent(BaseObject container) {
		super(container, "SimpleHealthComponent");
		getContainer().addListener(mEventListener);
	}

	@Override
	public void reset() {

	}
}
