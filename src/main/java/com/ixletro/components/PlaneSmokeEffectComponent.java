/*
 * Attaches a plane smoke particle effect to the container. It starts when the container is added
 * to the stage and follows the container's offset point on every act. It is removed on death, on
 * going off screen, on crashing, or when the effect completes.
 */
package com.ixletro.components;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.effects.EffectManager;
import com.ixletro.gameobjects.BaseObject;

public class PlaneSmokeEffectComponent extends BaseComponent {

  /**
   * Position of the smoke is offset by the following amount from the container
   */
  private float mOffsetX, mOffsetY;
  /**
   * Null whenever no effect is running; act and stopEffect check it before use.
   */
  private ParticleEffectPool.PooledEffect mEffect;
  private Vector2 mTempVec = new Vector2();
  private int mDuration;

  private EventListener mEventListener = new EventListener() {
    @Override
    public boolean handle(Event event) {
      if (event instanceof BaseObject.ActorAddedEvent) {
        startEffect();
      } else if ((event instanceof HealthComponent.DeathEvent) ||
        event instanceof MovementComponent.OffScreenEvent ||
        event instanceof MovementComponent.CrashingEvent) {
        stopEffect();
      }
      return false;
    }
  };


  public PlaneSmokeEffectComponent(BaseObject container, float offsetX, float offsetY, int duration) {
    super(container, "PlaneSmokeEffectComponent");
    mOffsetX = offsetX;
    mOffsetY = offsetY;
    mDuration = duration;
    container.addListener(mEventListener);
  }

  private void startEffect() {
    mTempVec.set(mOffsetX, mOffsetY);
    // The offset is in the container's local space, so it turns and scales with the container
    // before being converted into stage coordinates.
    getContainer().localToStageCoordinates(mTempVec);
    mEffect = EffectManager.addEffect(EffectManager.EffectType.PLANE_SMOKE, mTempVec.x, mTempVec.y);
    mEffect.setDuration(mDuration);
  }

  private void stopEffect() {
    // The null check lets several stop triggers, such as a crash followed by death, arrive without
    // removing the effect twice.
    if (mEffect != null) {
      EffectManager.removeEffect(mEffect);
      mEffect = null;
    }
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    if (mEffect != null) {
      if (mEffect.isComplete()) {
        stopEffect();
      } else {
        mTempVec.set(mOffsetX, mOffsetY);
        getContainer().localToStageCoordinates(mTempVec);
        mEffect.setPosition(mTempVec.x, mTempVec.y);
      }
    }
  }

  @Override
  public void reset() {
  }
}
