/*
 * Tracks the container's health and liveness in response to events on the container. A collision
 * subtracts damage looked up in the other object's damage map under this container's damage group,
 * with a small default, and then fires a HealthChangeEvent. Slow landings on ground are exempt.
 * Health below zero fires a DeathEvent and removes the entity. Leaving the screen removes it
 * silently, and a KillRequestEvent removes it with a DeathEvent. The two event objects are created
 * once and reset before each fire.
 */
package com.ixletro.components;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.EntityManager;
import com.ixletro.utils.LoggingUtils;

public class HealthComponent extends BaseComponent {
	
	private HealthChangeEvent mHealthChangeEvent = new HealthChangeEvent(100f);
	private DeathEvent mDeathEvent = new DeathEvent();
	
	public HealthComponent(BaseObject parent) {
		super(parent, "HealthComponent");
		
		// set the starting values
		getContainer().mIsAlive = true;
		
		getContainer().addListener(mCollisionEventListener);
		
		mHealthChangeEvent.setTarget(getContainer());
	}

	@Override
	public void reset() {
		getContainer().mIsAlive = true;
		// Health is otherwise kept across reset; only exactly zero is bumped to 1 so the object
		// starts with some health.
		if (getContainer().mHealth == 0.0f) {
			getContainer().mHealth = 1.0f;
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	public void onCollision(BaseObject collidedObject) {
	
		Float fMappedDamage = collidedObject.mDamageMap.get(getContainer().mDamageGroup);

		// Without a mapped value a hit costs 0.01, so unmapped contacts wear health down slowly.
		float fDamage = 0.01f;
		if (fMappedDamage != null) {
			fDamage = fMappedDamage;
		}
		

		// Handle when the aircraft has landed
		if (getContainer().mMovementData != null && getContainer().mMovementData.mCanLand && Math.abs(getContainer().mVelocity.y) < 50f && collidedObject.mEntityType == BaseObject.EntityType.GROUND) {
			LoggingUtils.logError("HealthComponent", "velocity: " + String.valueOf(getContainer().mVelocity.y));
			return;
		}
		
		getContainer().mHealth -=  fDamage;
		
		mHealthChangeEvent.reset();
		
		mHealthChangeEvent.mHealth = getContainer().mHealth;
		mHealthChangeEvent.mHealthChange = fDamage; 
		
		// The test is strictly below zero: 1.0 health hit for 1.0 leaves 0 and the object stays
		// alive.
		if (getContainer().mHealth < 0f) {
			getContainer().mIsAlive = false;
			kill(false);
		}
		// The health change still fires after a kill, so listeners see the final negative health
		// after the DeathEvent.
		getContainer().fire(mHealthChangeEvent);
	}
	
	/**
	 * A silent kill skips the DeathEvent and only removes the entity.
	 */
	private void kill(boolean bSilent) {
		if (!bSilent) {
			mDeathEvent.reset();
			getContainer().fire(mDeathEvent);
		}
		
		EntityManager.removeEntity(getContainer());
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
	}
	
	public EventListener mCollisionEventListener = new EventListener() {
        @Override
        public boolean handle (Event event) {
        	boolean bHandle = false;
        	if (event instanceof CollisionComponent.CollisionEvent) {
        		
        		
        		onCollision(((CollisionComponent.CollisionEvent) event).getCollidedObject());
        		
        		event.stop();
        	}
        	
        	// Kill the aircraft if they have traveled off the screen
        	if (event instanceof MovementComponent.OffScreenEvent) {
        		kill(true);
        		
        		event.stop();
        	}
        	
        	if (event instanceof KillRequestEvent) {
        		// Unlike the other two cases, a kill request is not stopped, so it keeps
        		// propagating.
        		kill(false);
        	}
        	return bHandle;
        }
	};
	
	public static class KillRequestEvent extends Event { }
	
	public static class DeathEvent extends Event { }
	
	public class HealthChangeEvent extends Event {
		public float mHealth;
		public float mHealthChange;
		
		HealthChangeEvent(float fHealth) {
			mHealth = fHealth;
		}
		
		@Override
		public String toString() {
			return String.format("[HealthChangeEvent: health=%s, change=%s",mHealth, mHealthChange);
		}
	}
}
