/*
 * Plays a crash particle effect on its container. A crashing event spawns a small explosion and a
 * lasting crash effect at an offset given in the container's local space. Each frame the crash
 * effect is moved back to that offset as the container moves. A death event, an off-screen event,
 * or completion of the effect removes it.
 */
package com.ixletro.components;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.effects.EffectManager;
import com.ixletro.gameobjects.BaseObject;

/**
 * This component listens for a Crash event and starts a Crash effect eg Plane crash
 */
public class CrashEffectComponent extends BaseComponent{

    private float mOffsetX;
    private float mOffsetY;
    /**
     * Passed to the crash effect's setDuration when the crash starts.
     */
    private int mDuration;

    public CrashEffectComponent(BaseObject aContainer, float aOffsetX, float aOffsetY, int aDuration){
        super(aContainer,"CrashEffectComponent");
        mOffsetX = aOffsetX;
        mOffsetY = aOffsetY;
        mDuration = aDuration;
        aContainer.addListener(mEventListener);
    }

    private ParticleEffectPool.PooledEffect mEffect;

    private Vector2 mTempVec = new Vector2();

    private EventListener mEventListener = new EventListener() {
        @Override
        public boolean handle(Event event) {

            if(event instanceof MovementComponent.CrashingEvent){
                startEffect();
            }else if(event instanceof HealthComponent.DeathEvent
                    || event instanceof MovementComponent.OffScreenEvent){
                stopEffect();
            }
            return false;
        }
    };

    private void startEffect(){
        // The offset is converted from container-local to stage coordinates: offset (10, 5) on an
        // unrotated, unscaled container at stage position (100, 200) places the effect at (110,
        // 205).
        mTempVec.set(mOffsetX, mOffsetY);
        getContainer().localToStageCoordinates(mTempVec);
        EffectManager.addEffect(EffectManager.EffectType.SMALL_EXPOSION,mTempVec.x,mTempVec.y);
        // Only the crash effect's handle is kept, so only that effect is moved and removed here.
        mEffect = EffectManager.addEffect(EffectManager.EffectType.CRASH,mTempVec.x, mTempVec.y);
        mEffect.setDuration(mDuration);
    }

    private void stopEffect(){
        // The null check makes stopping repeatable, so a death after completion, or a second
        // off-screen event, does nothing.
        if(mEffect != null){
            EffectManager.removeEffect(mEffect);
            mEffect = null;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(mEffect != null){
            if(mEffect.isComplete()){
                // A finished effect is removed at once rather than waiting for a death or
                // off-screen event.
                stopEffect();
            }else{
                mTempVec.set(mOffsetX, mOffsetY);
                getContainer().localToStageCoordinates(mTempVec);
                mEffect.setPosition(mTempVec.x,mTempVec.y);
            }
        }
    }


    @Override
    public void reset() {

    }
}
