package com.ixletro.utils;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletro.data.Constants;
import com.ixletro.gameobjects.BaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods related to movement of a game entity
 */
public class MovementUtils {

	/**
	 * Move a actor given length and angle
	 * 
	 * @param object
	 * @param length
	 * @param angleDeg
	 * @param delta
	 */
	public static void moveActor(Actor object, float length, float angleDeg,
			float delta) {
		// length is scaled by delta. For example, length 100, delta 0.016 and angle 90 move y by
		// 1.6 and x by 0.
		object.setX(getXAxisChange(object.getX(), length, angleDeg, delta));
		object.setY(getYAxisChange(object.getY(), length, angleDeg, delta));
	}

	/**
	 * Move object with a vector
	 * 
	 * @param object
	 * @param vector
	 * @param delta
	 */
	public static void moveActor(Actor object, Vector2 vector, float delta) {
		moveActor(object, vector.len(), vector.angle(), delta);
	}

	/**
	 * Get Change in x-axis if object moved at given angle and length
	 * 
	 * @param x
	 * @param length
	 * @param angleDeg
	 * @param delta
	 * @return
	 */
	public static float getXAxisChange(float x, float length, float angleDeg,
			float delta) {
		return x + (length * delta * MathUtils.cosDeg(angleDeg));
	}

	/**
	 * Get Change in y-axis if object moved at given angle and length
	 * 
	 * @param y
	 * @param length
	 * @param angleDeg
	 * @param delta
	 * @return
	 */
	public static float getYAxisChange(float y, float length, float angleDeg,
			float delta) {
		return y + (length * delta * MathUtils.sinDeg(angleDeg));
	}

	/**
	 * Get angle of line segment joining point A and B
	 * 
	 * @param x
	 * @param y
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static float angleBetPoints(float x, float y, float x2, float y2) {

		// Returns degrees in -180..180, with 0 along +x. For example, (0,0) to (0,1) gives 90.
		return MathUtils.atan2((y2 - y), (x2 - x)) * MathUtils.radiansToDegrees;
	}

	/**
	 * Get distance between two points
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static float distanceBetPoints(float x1, float y1, float x2,
			float y2) {
		Vector2 firstPoint = new Vector2(x1, y1);
		return firstPoint.dst(x2, y2);
	}

	/**
	 * Get the coordinate of point that is at a given distance and angle from a
	 * start point
	 * 
	 * @param originX
	 * @param originY
	 * @param degreeAngle
	 * @param distance
	 * @return
	 */
	public static Vector2 pointAtDistance(float originX, float originY,
			float degreeAngle, float distance) {
		Vector2 point = new Vector2(originX, originY);
		point.x += distance * MathUtils.cosDeg(degreeAngle);
		point.y += distance * MathUtils.sinDeg(degreeAngle);
		return point;
	}

	/**
	 * Flip the sprite as well as rotate it to given angle. Don't forget to
	 * change origin of the sprite to correctly rotate/flip with respect to
	 * center
	 */
	public static void flipandRotate(Actor actor, float actualRotation) {
		// Brought into 0..360, so a negative angle such as -135 is flipped like 225.
		float currentRotation = normalizeAngle(actualRotation);
		if (currentRotation < 90 || currentRotation > 270) {
			actor.setScaleX(1);
			actor.setRotation(currentRotation);
		} else {
			// Angles in 90..270 are mirrored instead of rotated. For example, 135 gives scaleX -1
			// and rotation -45, so the sprite faces up and left without turning upside down.
			actor.setScaleX(-1);
			actor.setRotation(currentRotation - 180);
		}
	}

	/**
	 * Check whether entity lies within created area rectangle
	 * 
	 * @param actor
	 * @return
	 */
	public static boolean isInScreen(Actor actor) {
		// Fixed 480x270 area with inclusive edges. x may sit up to one width left of 0, and y up
		// to one height below 0.
		return actor.getX() >= 0 - actor.getWidth() && actor.getX() <= Constants.SCREEN_WIDTH
				&& actor.getY() >= 0 - actor.getHeight()
				&& actor.getY() <= Constants.SCREEN_HEIGHT;
	}

	/**
	 * Move {@code courier} along with the {@code carrier}.
	 * 
	 * @param carrier
	 * @param courier
	 */
	public static void attachCourier(BaseObject carrier, BaseObject courier) {
		// The courier list is created on first attach.
		if (carrier.mMovementData.mCourierList == null) {
			carrier.mMovementData.mCourierList = new ArrayList<BaseObject>();
		}
		carrier.mMovementData.mCourierList.add(courier);
		courier.mMovementData.mCarrier = carrier;
	}

	public static void detachCourier(BaseObject courier) {
		BaseObject carrier = courier.mMovementData.mCarrier;
		// The carrier link is cleared before the early return, so the courier always ends up
		// detached.
		courier.mMovementData.mCarrier = null;
		if (carrier == null || carrier.mMovementData.mCourierList == null) {
			return;
		}
		carrier.mMovementData.mCourierList.remove(courier);
	}

	/**
	 * Rotate to towards the {@code targetAngle}
	 * @param object
	 * @param targetAngle
	 * @param rotateAtRate
	 * @param delta
	 */
	public static void rotateTowardsAngle(BaseObject object, float targetAngle,
			float rotateAtRate, float delta) {
		// Both angles are brought into 0..360, so their difference lies in -360..360.
		float actualAngle = normalizeAngle(object.getRotation());
		targetAngle = normalizeAngle(targetAngle);

		float rotationAngle = targetAngle - actualAngle;
		// Within 1 degree the rotation snaps exactly to the target.
		if (Math.abs((rotationAngle)) < 1) {
			object.setRotation(targetAngle);
		} else {
			// Picks the shorter way round. For example, actual 350 and target 10 give a difference
			// of -340, so the angle increases through 360 rather than turning back 340 degrees.
			// The resulting rotation is not renormalized.
			boolean turnBack = (rotationAngle < 0 && Math.abs(rotationAngle) < 180)
					|| (rotationAngle > 0 && Math.abs(rotationAngle) > 180);
			float newAngle = actualAngle
					+ ((rotateAtRate * delta) * (turnBack ? -1 : 1));
			// The way still to go after this step. If it points the other way, the step overshot
			// the target, and the rotation stops on the target instead.
			float remainingAngle = targetAngle - normalizeAngle(newAngle);
			boolean turningBack = (remainingAngle < 0 && Math.abs(remainingAngle) < 180)
					|| (remainingAngle > 0 && Math.abs(remainingAngle) > 180);
			if (turnBack == turningBack) {
				object.setRotation(newAngle);
			} else {
				object.setRotation(targetAngle);
			}
		}
	}

	/**
	 * Rotate towards the point ({@code targetX}, {@code targetY})
	 * 
	 * @param object
	 * @param targetX
	 * @param targetY
	 * @param rotateAtRate
	 * @param delta
	 */
	public static void rotateTowardsPoint(BaseObject object, float targetX,
			float targetY, float rotateAtRate, float delta) {
		// The angle is measured from the object's origin in stage coordinates, so parent
		// transforms count.
		Vector2 vector2 = new Vector2(object.getOriginX(), object.getOriginY());
		object.localToStageCoordinates(vector2);
		float targetAngle = angleBetPoints(vector2.x, vector2.y, targetX,
				targetY);
		rotateTowardsAngle(object, targetAngle, rotateAtRate, delta);
	}

	/**
	 * Shift polygon to match transform of actor. Make sure the rotation origin
	 * of polygon is at origin 0,0
	 * 
	 * @param polygon
	 * @param actor
	 */
	public static void transformPolygonToActor(Polygon polygon, Actor actor) {
		Vector2 vector2 = new Vector2(polygon.getOriginX(),
				polygon.getOriginY());
		// Maps the polygon origin through the actor's transform. The position is then offset so
		// that the origin lands on that stage point.
		actor.localToStageCoordinates(vector2);
		polygon.setPosition(vector2.x - polygon.getOriginX(), vector2.y
				- polygon.getOriginY());
		polygon.setRotation(actor.getRotation());
		polygon.setScale(actor.getScaleX(), actor.getScaleY());
	}

	/**
	 * Convert array of x-y coordinates to list of vector2 {@code polygon}
	 * 
	 * @param array
	 * @return
	 */
	public static List<Vector2> arrayToVector(float[] array) {
		// Odd-length arrays return null, so callers must check. For example, {1,2,3,4} gives
		// [(1,2),(3,4)].
		if (array.length % 2 != 0) {
			LoggingUtils.logError("MovementUtils",
					String.format("array not divisible by 2:%s stacktrace:%s",
							array, new Exception().getStackTrace()));
			return null;
		}
		List<Vector2> polygon = new ArrayList<Vector2>();

		for (int i = 0; i < array.length; i += 2) {
			polygon.add(new Vector2(array[i], array[i + 1]));
		}
		return polygon;
	}

	/**
	 * Set velocity(x,y) of entity from a {@code angle} and {@code speed}
	 * 
	 * @param object
	 * @param speed
	 * @param angle
	 */
	public static void setVelocityFromAngle(BaseObject object, float speed, float angle) {
		object.mVelocity.set(MathUtils.cosDeg(angle) * speed,
				MathUtils.sinDeg(angle) * speed);
	}

	/**
	 * Set velocity from current rotation of object
	 * @param object
	 */
	public static void setVelocityFromRotation(BaseObject object) {
		// Keeps the current speed and points it along the rotation. For example, velocity (3,4)
		// with rotation 90 becomes (0,5).
		setVelocityFromAngle(object, object.mVelocity.len(), object.getRotation());
	}

	/**
	 * Difference between two given angles
	 * 
	 * @param angle1
	 * @param angle2
	 * @return
	 */
	public static float angleDiff(float angle1, float angle2) {
		// Takes the gap the short way round. For example, 350 and 10 give 340, which becomes 20.
		float diff = Math.abs((angle1 + 360) - (angle2 + 360));
		if (diff > 180) {
			diff = 360 - diff;
		}
		return diff;
	}

	public static boolean isPointInActor(Actor actor, float x, float y) {

		// Tests against the actor's bottom-left corner in stage coordinates, with inclusive edges.
		// Rotation and scale are ignored, and every call logs at error level.
		Vector2 actorPosition = new Vector2(0, 0);
		actor.localToStageCoordinates(actorPosition);
		LoggingUtils.logError(
				"MovementUtils",
				String.format("x=%s, y=%s, width=%s, height=%s",
						actorPosition.x, actorPosition.y, actor.getWidth(),
						actor.getHeight()));

		if (x >= actorPosition.x && x <= actorPosition.x + actor.getWidth()
				&& y >= actorPosition.y
				&& y <= actorPosition.y + actor.getHeight()) {
			return true;
		}
		return false;
	}

	/**
	 * Normalize the angle to be between 0-360
	 * 
	 * @param angle
	 * @return
	 */
	public static float normalizeAngle(float angle) {
		// Java % keeps the dividend's sign, so 360 is added and % applied again. For example, -30
		// becomes 330 and 370 becomes 10.
		return (((angle % 360) + 360) % 360);
	}

}
