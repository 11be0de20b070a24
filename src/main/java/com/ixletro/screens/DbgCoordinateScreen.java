/*
 * Debug screen that shows one texture region, scaled and offset on a stage, and turns clicks into
 * coordinates in the image's own unscaled space. Each left click appends an x,y pair to a list and
 * logs it. From the second point on, it also adds a red line shape linking the last two points. A
 * right click logs the whole list and clears it. The stage and list are built in show, so show
 * must run before render or touchDown.
 */
package com.ixletro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixletro.data.Constants;
import com.ixletro.graphics.DrawableShape;
import com.ixletro.utils.LoggingUtils;

import java.util.ArrayList;
import java.util.List;

public class DbgCoordinateScreen implements Screen, InputProcessor {
	/**
	 * Image placed at (mOffset, mOffset) and scaled by mScaleFactor; touchDown undoes both to map
	 * clicks back to image space.
	 */
	Image mTestImage;
	float mScaleFactor = 1.f;
	float mOffset = 0.f;
	Stage mStage;
	/**
	 * Flat list of alternating x and y values, so each point takes two entries and the newest
	 * point sits at size-2 and size-1.
	 */
	List<Integer> mCoordinateList;

	public DbgCoordinateScreen(TextureRegion textureRegion, float scaleFactor,
			float offset) {
		mTestImage = new Image(textureRegion);
		mScaleFactor = scaleFactor;
		mOffset = offset;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mStage.act(delta);
		mStage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		resize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		mCoordinateList = new ArrayList<Integer>();
		mStage = new Stage();
		
		mTestImage.setPosition(mOffset,mOffset);
		mTestImage.setScale(mScaleFactor);
		mStage.addActor(mTestImage);
		// Route all input to this screen so touchDown receives the clicks.
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// The screen height flips screen y (origin top-left) to stage y (origin bottom-left), then
		// the offset and scale are removed. For example, with offset 10, scale 2 and screenY 100,
		// y is (270-100-10)/2 = 80.
		final int y = (int) ((Constants.SCREEN_HEIGHT - screenY - mOffset) / mScaleFactor);
		// Same mapping for x but without the flip: screenX 50 with offset 10 and scale 2 gives 20.
		final int x = (int) ((screenX - mOffset) / mScaleFactor);
		if (button == 1) {
			// right mouse button
			LoggingUtils.logDebug("DbgCoordinateScreen", mCoordinateList.toString());
			mCoordinateList.clear();
		}else{
			mCoordinateList.add(x);
			mCoordinateList.add(y);
				
			// More than three entries means at least two points. For the list [5,6,20,30] the line
			// gets position (5,6) from the previous point, and width 20 and height 30 from the
			// newest point.
			if (mCoordinateList.size() > 3) {
				DrawableShape drawableShape = new DrawableShape(
						DrawableShape.ShapeType.LINE, null);
				drawableShape.setPosition(
						mCoordinateList.get(mCoordinateList.size() - 4), mCoordinateList
								.get(mCoordinateList.size() - 3));
				drawableShape.setWidth(mCoordinateList.get(mCoordinateList.size() - 2));
				drawableShape.setHeight(mCoordinateList.get(mCoordinateList.size() - 1));
				drawableShape.setColor(Color.RED);
				mStage.addActor(drawableShape);
			}
			LoggingUtils.logDebug("DbgCoordinateScreen", String.format("%s,%s",x,y));
		}
		// Returning false marks the event as unhandled.
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
