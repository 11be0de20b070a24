/*
 * Queues clicked points as turret targets and turns the container toward them one at a time. A
 * click event appends its coordinates to the container's TurretData queue. Each act call looks
 * only at the head target. It drops the target if its angle from the turret is above 180 or below
 * 0; otherwise it rotates toward the target. Once the rotation is within 4 of that angle, it
 * removes the target and fires the shared TurretRotationEvent with turret and target positions.
 */
package com.ixletro.components;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.utils.Queue;
import com.ixletro.data.Constants;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.utils.MovementUtils;

public class TurretRotationComponent extends BaseComponent {

	private static Vector2 mTempvec1 = new Vector2();

	/**
	 * A single event object is refilled for every reached target, so its fields are only valid
	 * during handling.
	 */
	private TurretRotationEvent mTargetReachedEvent = new TurretRotationEvent();

	private EventListener mEventListener = new EventListener() {

		@Override
		public boolean handle(Event event) {
			
			if (event instanceof ClickListenerComponent.ClickEvent) {
				ClickListenerComponent.ClickEvent clickEvent = (ClickListenerComponent.ClickEvent)event;
				
				TurretData data = getContainer().mTurretData;
				// Objects without turret data ignore clicks instead of failing.
				if (data == null) return false;
				
				data.mTargetList.addLast(new Vector2(clickEvent.x, clickEvent.y));
			}

			return false;
		}
	};

	public TurretRotationComponent(BaseObject container) {
		super(container, "TurretRotationComponent");
		getContainer().addListener(mEventListener);
	}

	@Override
	public void reset() {

	}

	@Override
	public void act(float delta) {
		TurretData data = getContainer().mTurretData;
		if (data == null) return;
		
		// If no targets in the list, return
		if (data.mTargetList.size == 0) return;
			
		Vector2 target = data.mTargetList.get(0); 

		// Get the target angle
		float angle = MovementUtils.angleBetPoints(getContainer().getStageX(),
				getContainer().getStageY(), target.x, target.y);

		// For example, a target whose computed angle is 200 is thrown away without any rotation,
		// and the next target waits for the next act call.
		if (angle > 180 || angle < 0) {
			// Not in turret turn range
			data.mTargetList.removeFirst();
			return;
		}

		float deltaAngle = MovementUtils.angleDiff(
				getContainer().getRotation(), angle);
		// Inside the 4 tolerance the turret counts as aimed and is not turned the rest of the way.
		// Only one target is resolved per act call.
		if (deltaAngle < 4f) {
			mTargetReachedEvent.setTarget(getContainer());
			mTargetReachedEvent.targetX = target.x;
			mTargetReachedEvent.targetY = target.y;
			mTargetReachedEvent.x = getContainer().getStageX();
			mTargetReachedEvent.y = getContainer().getStageY();
			
			data.mTargetList.removeFirst();
			getContainer().fire(mTargetReachedEvent);
		}
		else {
			MovementUtils.rotateTowardsAngle(getContainer(), angle,
					Constants.DEFAULT_TURRET_TURN_SPEED, delta);
		}
	}

	public static class TurretRotationEvent extends Event {
		public float targetX, targetY;
		public float x, y;
	}
	
	public static class TurretData {
		public Queue<Vector2> mTargetList;
		
		public TurretData() {
			// Five is just the starting capacity; the queue grows if more clicks arrive before
			// targets are consumed.
			mTargetList = new Queue<Vector2>(5);
		}
	}
}
