/*
 * On each act, turns the container to face the target point stored in the PointedTowardsData it
 * installs, measuring from the container's origin in stage coordinates.
 */
package com.ixletro.components;

import com.badlogic.gdx.math.Vector2;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.utils.MovementUtils;

/**
 * Rotates the objects to point towards the target point.
 *
 */

public class PointedTowardsComponent extends BaseComponent {

  public PointedTowardsComponent(BaseObject container) {
    super(container, "PointedTowardsComponent");
    container.mPointedTowardsData = new PointedTowardsData();
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    Vector2 objectPosition = new Vector2(getContainer().getOriginX(),
      getContainer().getOriginY());
    getContainer().localToStageCoordinates(objectPosition);

    float angle = MovementUtils.angleBetPoints(objectPosition.x, objectPosition.y,
      getContainer().mPointedTowardsData.mTargetX, getContainer().mPointedTowardsData.mTargetY);
    angle = MovementUtils.normalizeAngle(angle);

    // Angles strictly between 225 and 315 snap to the nearer edge, so 250 becomes 225 and 300
    // becomes 315, while exactly 270 is left as it is.
    if (angle > 225 && angle < 270) {
      angle = 225;
    } else if (angle > 270 && angle < 315) {
      angle = 315;
    }
    getContainer().setRotation(angle);
  }

  @Override
  public void reset() {

  }


  public static class PointedTowardsData {
    // Target to which the container will point towards
    public float mTargetX, mTargetY;
  }

}
