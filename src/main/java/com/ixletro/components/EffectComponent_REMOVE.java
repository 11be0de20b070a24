/*
 * Lets callers plug effect creators into a container. Every event that reaches the container is
 * passed to each registered EventEffectCreator, and on every frame each UpdateEffectCreator is
 * called with the container and the frame delta. The creators sit in public hash sets, so their
 * call order is unspecified and adding the same creator twice has no effect.
 */
package com.ixletro.components;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.gameobjects.BaseObject;

import java.util.HashSet;
import java.util.Set;

public class EffectComponent_REMOVE extends BaseComponent{

    public final Set<EventEffectCreator> mEventEffectCreatorList = new HashSet<EventEffectCreator>();
    public final Set<UpdateEffectCreator> mUpdateEffectCreatorList = new HashSet<UpdateEffectCreator>();

    private EventListener mEventListener = new EventListener() {
        @Override
        public boolean handle(Event event) {
            for (EventEffectCreator effectCreator : mEventEffectCreatorList) {
                effectCreator.createEffect(event, getContainer());
            }
            return false;
        }
    };

    public EffectComponent_REMOVE(BaseObject aContainer){
        super(aContainer,"EffectComponent");
        getContainer().addListener(mEventListener);
    }

    public static interface UpdateEffectCreator{
        public void createEffect(BaseObject aContainer, float aDelta);
    }
    public static interface EventEffectCreator{
        public void createEffect(Event aEvent, BaseObject aContainer);
    }

    public boolean mIsCollisionEffectEnabled = false;

    @Override
    public void act(float delta) {
        for (UpdateEffectCreator effectCreator : mUpdateEffectCreatorList) {
            effectCreator.createEffect(getContainer(),delta);
        }
    }

    @Override
    public void reset() {

    }
}
