/*
 * Gives a crashing plane a chance to drop a gunner paratrooper. A CrashingEvent on the container
 * re-arms the eject timer. On each act, while the container is alive and above stage y 100, a true
 * tick of that timer spawns the paratrooper just above the container on a coin flip.
 */
package com.ixletro.components;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.data.SpawnParams;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.utils.SpawnUtils;
import com.ixletro.utils.TimedTicker;

public class PilotEjectComponent extends BaseComponent {

  private TimedTicker mEjectTimer = new TimedTicker(1, false, 0);

  private EventListener mEventListener = new EventListener() {
    @Override
    public boolean handle(Event event) {
      if (event instanceof MovementComponent.CrashingEvent) {
        mEjectTimer.reset(1, false, 1);
      }
      return false;
    }
  };

  public PilotEjectComponent(BaseObject container) {
    super(container, "PilotEjectComponent");
    container.addListener(mEventListener);
  }


  @Override
  public void act(float delta) {
    // The && chain short-circuits, so the timer only advances while the container is alive, and
    // the coin flip runs only once the timer fires above y 100.
    if (getContainer().mIsAlive && mEjectTimer.tick(delta) &&
      getContainer().getStageY() > 100 && MathUtils.randomBoolean()) {
      SpawnParams spawnParams = new SpawnParams();
      spawnParams.mX = getContainer().getStageX();
      spawnParams.mY = getContainer().getStageY() + 15;
      spawnParams.mParatrooperType = SpawnParams.ParatrooperType.GUNNER;
      SpawnUtils.spawnEntityType(BaseObject.EntityType.PARATROOPER, spawnParams);
    }
  }

  @Override
  public void reset() {
    mEjectTimer.reset(0.5f, false, 0);
  }

}
