package com.ixletro.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.ixletro.data.Constants;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.utils.LoggingUtils;

/**
 * Receives libGDX input events, converts screen positions to game coordinates through the shared
 * viewport, and forwards them to the left joystick and the click control. Every handler returns
 * false, so no event is marked as consumed. ESC or BACK toggles pause through the game screen.
 * Holding SPACE lets the mouse drive the joystick in place of a touch.
 */
public class GameInputProcessor extends BaseObject implements InputProcessor {

    private static Vector2 mTempVec1 = new Vector2();

    @Override
    public void act(float delta) {

    }

    @Override
    public boolean keyDown(int keyCode) {
        Gdx.app.log("EndlessAA.INPUT", String.format("keydown: %s", keyCode));
        if(keyCode == Input.Keys.ESCAPE || keyCode == Input.Keys.BACK) {
            GameEntities.mGameScreen.pauseResumeButtonPressed();

        } else if(keyCode == Input.Keys.SPACE) {
            // SPACE sets the stick 70 units left of the cursor: a cursor at (200,100) sets it at
            // (130,100). setStick claims no touch pointer, so a later touchUp leaves this stick in
            // place; keyUp or mouseMoved resets it.
            if(GameEntities.mLeftJoyStick != null) {
                Vector2 v = getGameCoordinates(Gdx.input.getX(), Gdx.input.getY());
                GameEntities.mLeftJoyStick.setStick(v.x - 70, v.y);
            }
        }

        return false;
    }

    @Override
    public boolean keyUp(int keyCode) {

        if(keyCode == Input.Keys.SPACE) {
            if(GameEntities.mLeftJoyStick != null) {
                GameEntities.mLeftJoyStick.resetStick();
            }
        }

        return false;
    }

    @Override
    public boolean keyTyped(char keyCode) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector2 v = getGameCoordinates(screenX, screenY);
        // The log shows the raw x and a y flipped against the screen height, not the unprojected
        // game position.
        Gdx.app.log("MOUSE DOWN", String.format("x:%s y:%s", screenX, Constants.SCREEN_HEIGHT - screenY));

        if(GameEntities.mLeftJoyStick != null) {
            GameEntities.mLeftJoyStick.touchDown(v.x, v.y, pointer);
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector2 v = getGameCoordinates(screenX, screenY);
        boolean handled = false;

        if(GameEntities.mLeftJoyStick != null) {
            handled = GameEntities.mLeftJoyStick.touchUp(v.x, v.y, pointer);
        } else {
            LoggingUtils.logError("GameInputProcessor", "LeftJoystick is null");
        }

        // The joystick sees the release first, so handled tells whether it owned this pointer. The
        // click control gets the release only when the joystick did not own the pointer, or when
        // the release is from the right button.
        if(GameEntities.mClickControl != null) {
            if(!handled || button == Input.Buttons.RIGHT) {
                GameEntities.mClickControl.onTouch(v.x, v.y);
            }
        } else {
            LoggingUtils.logError("GameInputProcessor", "ClickControl is null");
        }

        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        Vector2 v = getGameCoordinates(screenX, screenY);

        if(GameEntities.mLeftJoyStick != null) {
            GameEntities.mLeftJoyStick.touchDragged(v.x, v.y, pointer);
        }
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        if(GameEntities.mLeftJoyStick != null) {
            // Any mouse move without SPACE held resets the stick, which also drops a held touch
            // pointer and notifies listeners.
            if(Gdx.input.isKeyPressed(Input.Keys.SPACE)) {
                Vector2 v = getGameCoordinates(screenX, screenY);
                GameEntities.mLeftJoyStick.setStick(v.x - 70, v.y);
            } else {
                GameEntities.mLeftJoyStick.resetStick();

            }
        }
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /**
     * Returns the same static vector on every call, so each result must be read before the next
     * call.
     */
    public Vector2 getGameCoordinates(int screenX, int screenY) {
        mTempVec1.set(screenX, screenY);
        GameEntities.mViewPort.unproject(mTempVec1);

        return mTempVec1;
    }
}
