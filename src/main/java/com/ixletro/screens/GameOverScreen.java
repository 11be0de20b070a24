/*
 * Builds the end-of-game stage from a finished score: background, title, planes destroyed, time
 * survived, and a total equal to the score plus the whole seconds survived. The total picks a rank
 * word which, with today's day and month, fills a name field. The DONE button stores that name and
 * total in the high scores, then returns to a fresh menu screen. show replaces the shared viewport
 * and camera in GameEntities, and the stage only exists after show, so it must run before render.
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
import com.ixletro.gamestate.GameStateManager;
import com.ixletro.ui.DefaultButton;
import com.ixletro.ui.DefaultTextInput;
import com.ixletro.utils.GeneralUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GameOverScreen implements Screen {
	private Stage mGameOverStage;
	/**
	 * Score handed over by the game screen; read once in show and again when DONE is pressed.
	 */
	private GameStateManager.Score mScore;

	public GameOverScreen(final GameStateManager.Score score) {
		mScore = score;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Advances by the frame time from Gdx.graphics rather than the delta passed in.
		mGameOverStage.act(Gdx.graphics.getDeltaTime());
		mGameOverStage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		resize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		// Overwrites the shared viewport and camera that other code reads from GameEntities.
		GameEntities.mViewPort = new StretchViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		mGameOverStage = new Stage(GameEntities.mViewPort);
		GameEntities.mCamera = mGameOverStage.getCamera();
		final Image backgroundImage = new Image(
				ResourceManager.mBackGround1Texture);
		mGameOverStage.addActor(backgroundImage);
		final Label titleLabel = new Label("GAME OVER!", new Label.LabelStyle(
				ResourceManager.mPixelFontLarge, new Color(Color.MAROON)));
		titleLabel.setColor(Color.MAROON);
		titleLabel.setPosition(60, 220);
		mGameOverStage.addActor(titleLabel);

		final Label killedLabel = new Label("PLANES DESTROYED:   "
				+ mScore.mPlanesKilled, new Label.LabelStyle(
				ResourceManager.mPixelFontLarge, new Color(Color.WHITE)));
		killedLabel.setColor(Color.WHITE);
		killedLabel.setPosition(60, 180);
		mGameOverStage.addActor(killedLabel);

		final Label survivedLabel = new Label("TIME SURVIVED:   "
				+ GeneralUtils.secondsToTime(mScore.mTimeSurvived)
				+ " minutes", new Label.LabelStyle(ResourceManager.mPixelFontLarge,
				new Color(Color.WHITE)));
		survivedLabel.setColor(Color.WHITE);
		survivedLabel.setPosition(60, 140);
		mGameOverStage.addActor(survivedLabel);

		// Survived time is cut to a whole number before adding, so a score of 1200 with 45.8
		// survived totals 1245.
		final int score = (int) (mScore.mScore + (int) mScore.mTimeSurvived);

		final Label scoreLabel = new Label("TOTAL SCORE:   " + score,
				new Label.LabelStyle(ResourceManager.mPixelFontLarge, new Color(
						Color.WHITE)));
		scoreLabel.setColor(Color.WHITE);
		scoreLabel.setPosition(60, 100);
		mGameOverStage.addActor(scoreLabel);
		final Label enterNameLabel = new Label("ENTER NAME:", new Label.LabelStyle(
				ResourceManager.mPixelFontLarge, new Color(Color.WHITE)));
		enterNameLabel.setPosition(280, 240);
		mGameOverStage.addActor(enterNameLabel);
		final String rankString;
		// Thresholds are strict: a total of exactly 2500 falls to MAJOR, 2501 reaches COLONEL, and
		// 5001 reaches GENERAL.
		if (score > 5000) {
			rankString = "GENERAL ";
		} else if (score > 2500) {
			rankString = "COLONEL ";
		} else if (score > 1500) {
			rankString = "MAJOR ";
		} else if (score > 1000) {
			rankString = "CAPTAIN ";
		} else if (score > 500) {
			rankString = "SERGEANT ";
		} else {
			rankString = "PRIVATE ";
		}
		final Date date = new Date();
		// Pattern d_M writes the day and month without padding, joined by an underscore, and is
		// appended after the rank word.
		SimpleDateFormat sdf = new SimpleDateFormat("d_M");
		final String name = rankString + sdf.format(date);
		final DefaultTextInput nameField = new DefaultTextInput(name, 180, 10, Color.WHITE);
		nameField.setPosition(280, 220);
		mGameOverStage.addActor(nameField);
		final DefaultButton doneButton = new DefaultButton("DONE",
				new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// Computes the total the same way as the label above, so the stored and
						// shown totals match.
						HighScores.storeScore(nameField.getName(),
								(int) (mScore.mScore + (int) mScore.mTimeSurvived));
						GameEntities.mMenuScreen = new MenuScreen();
						GameEntities.mGame.setScreen(GameEntities.mMenuScreen);
					}
				});
		mGameOverStage.addActor(doneButton);
		doneButton.setPosition(330, 40);

		// The stage takes input so the text field and the DONE button respond.
		Gdx.input.setInputProcessor(mGameOverStage);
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
	}

}
