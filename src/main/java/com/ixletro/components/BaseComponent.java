package com.ixletro.components;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ixletro.gameobjects.BaseObject;

/**
 * This class is to ensure that all components have a [container] BaseObject
 * And provide a basic method to clear the component
 *
 */
public abstract class BaseComponent extends Group{

    /** Container BaseObject */
    private BaseObject mContainer;

    /**
     * The name is returned by toString and is what getUpdater-style lookups match on.
     */
    public BaseComponent(BaseObject aContainer, String aName){
        mContainer = aContainer;
        setName(aName);
    }

    public BaseObject getContainer(){
        return mContainer;
    }

    /**
     * Throws NullPointerException while the component has no parent group.
     */
    public float parentRotation(){
        return getParent().getRotation();
    }
    /**
     * Reset component for fresh use in the queue/pool
     */
    public abstract void reset();

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Links the updater back to this component and its container before adding it, so update() can
     * rely on both from the first act call.
     */
    public void addUpdater(ComponentUpdater aUpdater, String aName){
        aUpdater.mContainer = getContainer();
        aUpdater.mComponent = this;
        aUpdater.setName(aName);
        addActor(aUpdater);
    }

    /**
     * Returns the first child whose name matches, or null if none does. A matching child that is
     * not a ComponentUpdater throws ClassCastException, and a child with a null name throws
     * NullPointerException.
     */
    public ComponentUpdater getUpdater(String aName){
        for (Actor actor : getChildren()) {
            if(actor.getName().equals(aName)){
                return (ComponentUpdater) actor;
            }
        }
        return null;

    }
}
