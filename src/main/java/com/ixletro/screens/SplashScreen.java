/*
 * Shows a splash image that fades in and out over two seconds, then switches the game to a new
 * MenuScreen. show() builds a private stage holding the image and a studio label. render() drives
 * the fade by acting that stage each frame.
 */
package com.ixletro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixletro.assets.ResourceManager;
import com.ixletro.data.Constants;
import com.ixletro.gameobjects.GameEntities;

public class SplashScreen implements Screen {

	Image mSplashImage;
	Stage mStage;
	
	@Override
	public void show() {
			
		resize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		
		GameEntities.mViewPort = new StretchViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		mStage = new Stage(GameEntities.mViewPort);
		
		mSplashImage = new Image(ResourceManager.mSplashTexture);
		// Alpha starts at zero so fadeIn begins from fully transparent; otherwise the image would
		// appear at once and only fade out.
		mSplashImage.getColor().a = 0.0f;
				
		// Fade in, fade out, then switch to the menu
		mSplashImage.addAction(Actions.sequence(Actions.fadeIn(1.0f), Actions.fadeOut(1.0f), Actions.run(new Runnable() {
			@Override
			public void run() {
				// Stored in GameEntities so other code can return to this same menu instance.
				GameEntities.mMenuScreen = new MenuScreen();
				GameEntities.mGame.setScreen(GameEntities.mMenuScreen);				
			}
		})));	
		
		// The queued actions run only while the image's stage is acted in render(), so the screen
		// switch happens about two seconds after rendering starts.
		mStage.addActor(mSplashImage);
		
		//Add studio title
		Label lStudioTitle = new Label("ACMESOFT", new LabelStyle(ResourceManager.mPixelFontLarge, new Color(Color.GRAY)));
				
		lStudioTitle.setFontScale(0.8f);
		// The label has no fade action, so it stays fully visible over the image the whole time.
		lStudioTitle.setPosition(145, 125);		
		mStage.addActor(lStudioTitle);

	}

	@Override
	public void render(float delta) {
		// Black clear color, so the area around the fading image stays black.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		mStage.act(delta);
		mStage.draw();		
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		mStage.dispose();
	
	}

	@Override
	public void hide() {
		
	}

}
