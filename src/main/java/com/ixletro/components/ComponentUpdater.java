/*
 * Per-frame logic attached under a component; update runs only while mIsActive is true, subclasses
 * override update, and BaseComponent.addUpdater fills mContainer and mComponent.
 */
package com.ixletro.components;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletro.gameobjects.BaseObject;

/**
 * Updates and changes the state/look of the component
 */
public class ComponentUpdater extends Actor{

    public BaseObject mContainer;

    public BaseComponent mComponent;

    public boolean mIsActive = true;

    public ComponentUpdater(){}

    @Override
    public void act(float delta) {
        if(mIsActive){
            update(delta);
        }
    }

    public void update(float delta){

    }

}
