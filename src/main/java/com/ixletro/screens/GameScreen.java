/*
 * Runs a match. show builds the shared systems and layers in GameEntities, then the pause menu and
 * the manager singletons, then starts the game state. Each frame updates the game state first.
 * While running, the game stage acts, and the collision, entity, level, power-up and sound
 * managers update in that order; while paused, only the pause menu acts. The game stage is drawn
 * every frame, with the pause menu on top only while paused. pause and resume switch input between
 * the pause stage and the game input processor, and endGame hands the score to a new game-over
 * screen.
 */
package com.ixletro.screens;

import box2dLight.RayHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixletro.assets.ResourceManager;
import com.ixletro.data.Constants;
import com.ixletro.effects.EffectManager;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.CollisionManager;
import com.ixletro.gameobjects.EntityManager;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.gameobjects.LevelManager;
import com.ixletro.gameobjects.PowerUpManager;
import com.ixletro.gameobjects.SoundManager;
import com.ixletro.gamestate.GameStateManager;
import com.ixletro.input.ClickControl;
import com.ixletro.input.GameInputProcessor;
import com.ixletro.input.JoyStickControl;
import com.ixletro.ui.DefaultButton;
import com.ixletro.ui.Hud;
import com.ixletro.utils.LoggingUtils;

public class GameScreen implements Screen {
	private RayHandler rayHandler;

	@Override
	public void render(float delta) {
		GameStateManager.update(delta);

		// IF STATE OF GAME IS RUNNING
		if (GameStateManager.mGameState == GameStateManager.GameState.RUNNING) {
			GameEntities.mGameStage.act(delta);
			CollisionManager.detectCollisions();
			EntityManager.update(delta);
			LevelManager.update(delta);
			PowerUpManager.update(delta);
			SoundManager.update(delta);
		} else if (GameStateManager.mGameState == GameStateManager.GameState.PAUSED) {
			GameEntities.mPauseMenuStage.act(delta);
		}

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Render the game elements
		GameEntities.mGameStage.getBatch().setColor(1, 1, 1, 1);

		// Drawn in every state, so the frozen game stays visible behind the pause menu.
		GameEntities.mGameStage.draw();
		// Only draw the pause menu when it should be shown

		if (GameStateManager.mGameState == GameStateManager.GameState.PAUSED) {
			GameEntities.mPauseMenuStage.draw();

		}

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		resize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		// createSystems must run first, because createActors adds to its layers and setupPauseMenu
		// reuses its viewport.
		createSystems();
		createActors();
		setupPauseMenu();

		orderActors();

		GameStateManager.onStartGame();

		SoundManager.startBattlefieldAmbient();
		SoundManager.stopRetroAmbient();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		LoggingUtils.logDebug("GameScreen", "pause");
		GameStateManager.onPauseGame();
		// Input goes to the pause stage so only its buttons respond, and the joystick is reset so
		// a held direction does not carry over.
		Gdx.input.setInputProcessor(GameEntities.mPauseMenuStage);
		GameEntities.mLeftJoyStick.resetStick();
	}

	@Override
	public void resume() {
		LoggingUtils.logDebug("GameScreen", "resume");
		GameStateManager.onResumeGame();
		Gdx.input.setInputProcessor(GameEntities.mGameInputProcessor);
		GameEntities.mLeftJoyStick.resetStick();
	}

	public void endGame() {
		LoggingUtils.logDebug("GameScreen", "endGame");
		GameStateManager.onGameEnd();
		// The game-over screen gets the score taken after onGameEnd has run.
		GameEntities.mGameOverScreen = new GameOverScreen(
				GameStateManager.getScore());
		GameEntities.mGame.setScreen(GameEntities.mGameOverScreen);
		SoundManager.stopBattlefieldAmbient();
	}

	@Override
	public void dispose() {
		GameEntities.mGameStage.dispose();
	}

	/**
	 * Toggles between pause and resume; in any other state it does nothing.
	 */
	public void pauseResumeButtonPressed() {
		if (GameStateManager.isRunning()) {
			pause();
		} else if (GameStateManager.isPaused()) {
			resume();
		}
	}

	public void orderActors() {
	}

	public void setupPauseMenu() {
		GameEntities.mPauseMenuStage = new Stage(GameEntities.mViewPort);

		GameEntities.mPauseMenuExitButton = new DefaultButton("QUIT",
				new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						// Calls through GameEntities.mGameScreen rather than this instance, so it
						// ends whichever screen that field holds.
						GameEntities.mGameScreen.endGame();
					}
				});
		GameEntities.mPauseMenuExitButton.setPosition(150, 140);
		GameEntities.mPauseMenuStage.addActor(GameEntities.mPauseMenuExitButton);

		GameEntities.mResumeButton = new DefaultButton("RESUME",
				new ChangeListener() {
					@Override
					public void changed(ChangeEvent event, Actor actor) {
						resume();
					}
				});
		GameEntities.mResumeButton.setPosition(150, 180);
		GameEntities.mPauseMenuStage.addActor(GameEntities.mResumeButton);
	}

	public void createSystems() {
		GameEntities.mViewPort = new StretchViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		GameEntities.mGameStage = new Stage(GameEntities.mViewPort);
		GameEntities.mCamera = GameEntities.mGameStage.getCamera();
		GameEntities.mShapeRenderer = new ShapeRenderer();
		GameEntities.mShapeRenderer.setProjectionMatrix(GameEntities.mGameStage
				.getCamera().combined);
		GameEntities.mShapeRenderer.setTransformMatrix(new Matrix4());

		// Layers are added in this order, so the stage draws the background, then game objects,
		// then effects, then the HUD on top.
		GameEntities.mBackGroundLayer = new BaseObject();
		GameEntities.mGameStage.addActor(GameEntities.mBackGroundLayer);
		GameEntities.mGameLayer = new BaseObject();
		GameEntities.mGameStage.addActor(GameEntities.mGameLayer);
		// The effect layer drives EffectManager through the stage, so effects update and draw only
		// when the game stage acts or draws, after the layer's own children.
		GameEntities.mEffectLayer = new BaseObject() {
			@Override
			public void act(float delta) {
				super.act(delta);
				EffectManager.update(delta);
			}

			@Override
			public void draw(Batch batch, float delta) {
				super.draw(batch, delta);
				EffectManager.render(batch, delta);
			}
		};
		GameEntities.mGameStage.addActor(GameEntities.mEffectLayer);
		GameEntities.mHudLayer = new BaseObject();
		GameEntities.mGameStage.addActor(GameEntities.mHudLayer);

		GameEntities.mGameInputProcessor = new GameInputProcessor();
		// Input goes to the game processor, and the back key is caught so it reaches that
		// processor instead of being handled by the system.
		Gdx.input.setInputProcessor(GameEntities.mGameInputProcessor);
		Gdx.input.setCatchBackKey(true);

		GameEntities.mLeftJoyStick = new JoyStickControl();
		GameEntities.mLeftJoyStick.setPosition(45, 45);
		GameEntities.mHudLayer.addActor(GameEntities.mLeftJoyStick);

		GameEntities.mClickControl = new ClickControl();

		// Managers are initialized only after the stage and layers exist.
		EffectManager.initialize();
		CollisionManager.initialize();
		EntityManager.initialize();
		LevelManager.initialize();
		PowerUpManager.initialize();
		SoundManager.initialize();

	}

	public void createActors() {
		GameEntities.mGameBackgroundImage = new Image(
				ResourceManager.mBackGround1Texture);
		GameEntities.mBackGroundLayer
				.addActor(GameEntities.mGameBackgroundImage);

		GameEntities.mHud = new Hud();
		GameEntities.mHudLayer.addActor(GameEntities.mHud);
	}
}
