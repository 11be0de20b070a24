/*
 * Virtual joystick centred on the actor's position. A touch that starts within RADIUS of the
 * centre claims its pointer, and drags of that pointer move the knob and report the angle and
 * distance to every registered listener. Releasing that pointer, or calling resetStick, returns
 * the knob to the centre and sends onStickReset.
 */
package com.ixletro.input;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.utils.DrawingUtils;
import com.ixletro.utils.MovementUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * When using the JoystickControl, the position must be set at the center of the joystick.
 */
public class JoyStickControl extends BaseObject {

    public static final float RADIUS = 40;
    private static final float KNOB_RADIUS = 15;

    /**
     * A HashSet, so listeners are notified in no fixed order, and adding the same listener twice
     * has no effect.
     */
    public final Set<JoystickListener> mListeners = new HashSet<JoystickListener>();
    /**
     * Knob position and the last raw distance. The knob is initialised from the position at
     * construction and re-centred by setPosition.
     */
    float mStickX = getX(), mStickY = getY(), mDistance;
    /**
     * -1 means no pointer owns the stick, so touchUp returns false for libGDX pointers, which
     * start at 0.
     */
    int mTouchPointer = -1;
    float mAngle = 0;

    public static interface JoystickListener {
        public void onStickMoved(float angle, float length);
        public void onStickReset();
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        mStickX = getX();
        mStickY = getY();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        DrawingUtils.drawCircle(batch, getX(), getY(), RADIUS, new Color(1,1,1,0.2f));
        DrawingUtils.drawCircle(batch, mStickX, mStickY, KNOB_RADIUS, new Color(0.8f,0.8f,0.8f,0.2f));
    }

    public void touchDown(float x, float y, int pointer) {
        if(!isInside(x, y)) {
            return;
        }

        mTouchPointer = pointer;
        setStick(x,y);
    }

    public void resetStick() {
        mStickX = getX();
        mStickY = getY();
        mTouchPointer = -1;

        // Notify listeners
        for(JoystickListener listener : mListeners) {
            listener.onStickReset();
        }
    }

    /** @return whether the stick was being handled. */
    public boolean touchUp(float x, float y, int pointer) {
        if(pointer != mTouchPointer) {
            return false;
        } else {
            resetStick();
        }

        return true;
    }

    public void touchDragged(float x, float y, int pointer) {
        if(pointer == mTouchPointer) {
            setStick(x, y);
        }
    }

    public boolean isInside(float x, float y) {
        // Circular
        return MovementUtils.distanceBetPoints(getX(), getY(), x, y) <= RADIUS;
    }

    /**
     * The knob is clamped to the rim, but listeners get the unclamped distance. With the centre at
     * (100,100), a point at (160,100) gives a distance of 60, the knob is placed RADIUS (40) from
     * the centre along mAngle, and listeners receive 60. Keyboard input also calls this directly,
     * without claiming mTouchPointer.
     */
    public void setStick(float x, float y) {
        mDistance = MovementUtils.distanceBetPoints(getX(), getY(), x, y);
        mAngle = MovementUtils.angleBetPoints(getX(), getY(), x, y);
        if(mDistance <= RADIUS) {
            mStickX = x;
            mStickY = y;
        } else {
            Vector2 stickPos = MovementUtils.pointAtDistance(getX(), getY(), mAngle, RADIUS);

            mStickX = stickPos.x;
            mStickY = stickPos.y;
        }

        // Notify listeners
        for(JoystickListener listener : mListeners) {
            listener.onStickMoved(mAngle, mDistance);
        }
    }
}
