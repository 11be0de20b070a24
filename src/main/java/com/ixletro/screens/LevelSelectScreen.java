/*
 * Shows the mission briefing with buttons that set the shared difficulty in GameStateManager and
 * start a new game screen, plus a BACK button to a fresh menu. NORMAL and HARD appear only when
 * the configured game mode is not DEMO, while TRAINING is always offered and selects the DEMO
 * difficulty. show replaces the shared viewport and camera before building the stage.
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
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.gameobjects.SoundManager;
import com.ixletro.gamestate.GameStateManager;
import com.ixletro.ui.DefaultButton;

public class LevelSelectScreen implements Screen {
	private Stage mLevelSelectStage;

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mLevelSelectStage.act(Gdx.graphics.getDeltaTime());
		mLevelSelectStage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		resize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		GameEntities.mViewPort = new StretchViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		mLevelSelectStage = new Stage(GameEntities.mViewPort);
		GameEntities.mCamera = mLevelSelectStage.getCamera();
		final Image backgroundImage = new Image(
				ResourceManager.mBackGround1Texture);
		mLevelSelectStage.addActor(backgroundImage);

		final Label titleLabel = new Label(
				"WELCOME SOLDIER,\n\n\nYour mission is to protect the radar "
						+ "base for as long as possible. Use the Heavy Machine Gun "
						+ "and the Bofor heavy AA gun. "
						+ "We will try to send help your way when possible.",
				new Label.LabelStyle(ResourceManager.mPixelFontLarge, new Color(
						Color.WHITE)));
		// Wrapping relies on the fixed width of 250, so the long briefing breaks into lines
		// instead of running off screen.
		titleLabel.setWrap(true);
		titleLabel.setWidth(250);
		titleLabel.setPosition(60, 150);
		mLevelSelectStage.addActor(titleLabel);

		// In DEMO mode only TRAINING and BACK are added, so NORMAL or HARD cannot be chosen from
		// this screen.
		if (Constants.GAME_MODE != GameStateManager.Mode.DEMO) {
			final DefaultButton normalButton = new DefaultButton("NORMAL",
					new ChangeListener() {
						@Override
						public void changed(ChangeEvent event, Actor actor) {
							GameStateManager.mDifficulty = GameStateManager.Difficulty.NORMAL;
							startGame();
						}
					});
			normalButton.setPosition(330, 180);
			mLevelSelectStage.addActor(normalButton);

			final DefaultButton hardButton = new DefaultButton("HARD",
					new ChangeListener() {
						@Override
						public void changed(ChangeEvent event, Actor actor) {
							GameStateManager.mDifficulty = GameStateManager.Difficulty.HARD;
							startGame();
						}
					});
			hardButton.setPosition(330, 140);
			mLevelSelectStage.addActor(hardButton);
		}

		final DefaultButton trainingButton = new DefaultButton("TRAINING",
				new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// Difficulty is written before startGame, so the new game screen sees it
						// when it starts.
						GameStateManager.mDifficulty = GameStateManager.Difficulty.DEMO;
						startGame();
					}
				});
		trainingButton.setPosition(330, 100);
		mLevelSelectStage.addActor(trainingButton);

		final DefaultButton backButton = new DefaultButton("BACK",
				new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						GameEntities.mMenuScreen = new MenuScreen();
						GameEntities.mGame.setScreen(GameEntities.mMenuScreen);
					}
				});
		backButton.setPosition(330, 40);
		mLevelSelectStage.addActor(backButton);

		// The stage takes input so the buttons respond.
		Gdx.input.setInputProcessor(mLevelSelectStage);
		SoundManager.startRetroAmbient();

	}

	/**
	 * Each start builds a new GameScreen, whose show rebuilds every system. Storing it in
	 * GameEntities.mGameScreen lets its pause menu call endGame on it.
	 */
	private void startGame() {
		GameEntities.mGameScreen = new GameScreen();
		GameEntities.mGame.setScreen(GameEntities.mGameScreen);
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
