/*
 * Shows the stored high scores under a title, one label each, over the shared background, with a
 * BACK button that returns to a fresh menu screen. show replaces the shared viewport and camera,
 * and dispose releases the stage.
 */
package com.ixletro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixletro.assets.ResourceManager;
import com.ixletro.data.Constants;
import com.ixletro.data.HighScores;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.gameobjects.SoundManager;
import com.ixletro.ui.DefaultButton;

public class HighScoresScreen implements Screen {
	private Stage mHighscoreStage;

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Steps by the Gdx.graphics frame time, not the delta argument.
		mHighscoreStage.act(Gdx.graphics.getDeltaTime());
		mHighscoreStage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		resize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		GameEntities.mViewPort = new StretchViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		mHighscoreStage = new Stage(GameEntities.mViewPort);
		GameEntities.mCamera = mHighscoreStage.getCamera();
		final Image backgroundImage = new Image(
				ResourceManager.mBackGround1Texture);
		mHighscoreStage.addActor(backgroundImage);
		final Label titleLabel = new Label("HIGHSCORES", new Label.LabelStyle(
				ResourceManager.mPixelFontLarge, new Color(Color.WHITE)));
		titleLabel.setWidth(200);
		titleLabel.setPosition(60, 250);
		mHighscoreStage.addActor(titleLabel);
		// Labels are built once here, so they reflect the scores as they stood when show ran.
		final HighScores scores = HighScores.getScores();

		for (final HighScores.Score s : scores.mScoreList) {
			final Label scoreLabel = new Label(s.mName + " : " + s.mScore,
					new Label.LabelStyle(ResourceManager.mPixelFontLarge, new Color(
							Color.WHITE)));
			scoreLabel.setWidth(200);
			// Rows go down 20 units per list position from y 220; the third entry, at index 2,
			// sits at y 180.
			scoreLabel.setPosition(60,
					220 - 20 * scores.mScoreList.indexOf(s));
			mHighscoreStage.addActor(scoreLabel);
		}

		final DefaultButton doneButton = new DefaultButton("BACK",
				new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						GameEntities.mMenuScreen = new MenuScreen();
						GameEntities.mGame.setScreen(GameEntities.mMenuScreen);
					}
				});
		mHighscoreStage.addActor(doneButton);
		doneButton.setPosition(280, 40);

		// The stage takes input so the BACK button responds.
		Gdx.input.setInputProcessor(mHighscoreStage);
		SoundManager.startRetroAmbient();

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
		mHighscoreStage.dispose();

	}

}
