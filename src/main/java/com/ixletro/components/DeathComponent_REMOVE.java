/*
 * Ends its container once it goes off screen: it fires a HealthComponent.DeathEvent on the
 * container so that death listeners run, then removes the container through EntityManager.
 */
package com.ixletro.components;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.EntityManager;

/**
 * A Death c allows an object to die
 *
 */
public class DeathComponent_REMOVE extends BaseComponent{
    private EventListener mEventListener = new EventListener() {
        @Override
        public boolean handle(Event event) {

            if(event instanceof MovementComponent.OffScreenEvent){
                kill();
            }
            return false;
        }
    };

    private void kill(){
        // The reused event is reset and fired before EntityManager.removeEntity runs, so the
        // container's listeners handle it first.
        mDeathEvent.reset();
        getContainer().fire(mDeathEvent);
        EntityManager.removeEntity(getContainer());
    }

    public DeathComponent_REMOVE(BaseObject aContainer){
        super(aContainer,"DeathComponent");
        getContainer().addListener(mEventListener);
    }
    private HealthComponent.DeathEvent mDeathEvent = new HealthComponent.DeathEvent();
    @Override
    public void reset() {

    }
}
