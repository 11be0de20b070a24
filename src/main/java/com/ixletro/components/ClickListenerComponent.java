/*
 * Turns clicks delivered by the global click control into ClickEvents fired on the container
 * object. The component registers with GameEntities.mClickControl when its container receives an
 * added event and unregisters on a removed event, so only containers currently in play get clicks.
 */
package com.ixletro.components;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.input.ClickControl;

/**
 * Allows the container to listen to [click] events on the container
 *
 */
public class ClickListenerComponent extends BaseComponent implements ClickControl.ClickListener{

    private static Vector2 mTempVec1 = new Vector2();

    public ClickListenerComponent(BaseObject aContainerObject){
        super(aContainerObject,"ClickListenerComponent");

        // The listener is attached to the container rather than to this component, so it sees the
        // container's own added and removed events.
        aContainerObject.addListener(new EventListener() {
            @Override
            public boolean handle(Event event) {
                if(event instanceof BaseObject.ActorAddedEvent){
                    /** Register component when the container is added */
                    GameEntities.mClickControl.addClickListener(ClickListenerComponent.this);
                }else if(event instanceof BaseObject.ActorRemovedEvent){
                    /** Unregister component when the container is removed */
                    GameEntities.mClickControl.removeClickListener(ClickListenerComponent.this);
                }
                // Returning false leaves the event unmarked as handled.
                return false;
            }
        });
    }

    @Override
    public void onClick(float aX, float aY) {
        // One ClickEvent instance is reused for every click, so a listener that needs x and y
        // after handling must copy them.
        mClickEvent.setTarget(getContainer());
        mClickEvent.x = aX;
        mClickEvent.y = aY;
        getContainer().fire(mClickEvent);
    }

    ClickEvent mClickEvent = new ClickEvent();

    @Override
    public void reset() {

    }

    /**
     * x and y hold the coordinates passed to onClick.
     */
    public static class ClickEvent extends Event{
        public float x,y;

        @Override
        public String toString() {
            return String.format("X=%s, Y=%s",x,y);
        }
    }
}
