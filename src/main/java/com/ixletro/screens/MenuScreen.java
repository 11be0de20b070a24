/*
 * Builds the main menu as a scene2d stage when the screen is shown, then hands input to that
 * stage. show() creates a fresh StretchViewport and Stage and stores them in static GameEntities
 * fields, along with the camera and the buttons; other screens also read and overwrite these
 * fields. render() then acts and draws that shared stage, and dispose() releases it. The START and
 * HIGHSCORES buttons switch the game to newly built screens, so no menu state is carried between
 * visits.
 */
package com.ixletro.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixletro.assets.ResourceManager;
import com.ixletro.data.Constants;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.gameobjects.SoundManager;
import com.ixletro.gamestate.GameStateManager;
import com.ixletro.ui.DefaultButton;

/**
 * Implements libGDX's Screen. All UI is built in show(), so each call to show() replaces the
 * previous stage held in GameEntities.mMenuStage.
 */
public class MenuScreen implements Screen {

  
	@Override
	public void show() {
		
		resize(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		
		// StretchViewport maps the fixed virtual size onto any window size, so every hard-coded
		// position below is in virtual units, not window pixels.
		GameEntities.mViewPort = new StretchViewport(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		
		GameEntities.mMenuStage = new Stage(GameEntities.mViewPort);
		// The camera comes from the stage, so other code that reads GameEntities.mCamera works in
		// the same virtual coordinates.
		GameEntities.mCamera = GameEntities.mMenuStage.getCamera();
		
		
		//Add menu background 1
		GameEntities.mMenuBackgroundImage = new Image(ResourceManager.mBackGround1Texture);
		// Added first so it is drawn first, and every later actor appears on top of it.
		GameEntities.mMenuStage.addActor(GameEntities.mMenuBackgroundImage);
		
		//Add Game title
		Label lGameTitleEndless = new Label("ENDLESS A. A.", new LabelStyle(ResourceManager.mPixelFontLarge, new Color(Color.GRAY)));
		
		// Scaled down from the large font. The DEMO label uses the same 0.8 scale so both title
		// words match in size.
		lGameTitleEndless.setFontScale(0.8f);
		lGameTitleEndless.setPosition(120, 230);		
		GameEntities.mMenuStage.addActor(lGameTitleEndless);
		
		// Demo builds add a DEMO tag beside the title and a clickable label that opens the store
		// page through Gdx.net.
		if (Constants.GAME_MODE == GameStateManager.Mode.DEMO) {
		
			Label lDemoTitle = new Label("DEMO", new LabelStyle(ResourceManager.mPixelFontLarge, new Color(Color.GRAY)));
			
			lDemoTitle.setFontScale(0.8f);
			lDemoTitle.setPosition(310, 230);		
			GameEntities.mMenuStage.addActor(lDemoTitle);
			
			Label lFullVersionAd = new Label("(Get Full Version)", new LabelStyle(ResourceManager.mPixelFontMedium, new Color(Color.DARK_GRAY)));
			lFullVersionAd.setPosition(170, 60);
			lFullVersionAd.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					Gdx.net.openURI("http://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER");
				}
			});
			GameEntities.mMenuStage.addActor(lFullVersionAd);
		}
		
		//Add sub title
		Label lGameTitleAA = new Label("Anti Aircraft", new LabelStyle(ResourceManager.mPixelFontMedium, new Color(Color.DARK_GRAY)));		
		lGameTitleAA.setPosition(245,215);		
		GameEntities.mMenuStage.addActor(lGameTitleAA);
		
		//Add turret image
		Image lTurretImage =  new Image(ResourceManager.m50CalTurretTexture);
		lTurretImage.setPosition(115, 225);
		GameEntities.mMenuStage.addActor(lTurretImage);
		
		
        //Add start button		
		GameEntities.mStartButton = new DefaultButton("START", new ChangeListener() {		
			@Override
			public void changed(ChangeEvent event, Actor actor) {	
				// A new level-select screen is built on every press, so it always starts from its
				// initial state.
				GameEntities.mLevelSelectScreen = new LevelSelectScreen();
				GameEntities.mGame.setScreen(GameEntities.mLevelSelectScreen);			
			}
		});
		
		GameEntities.mMenuStage.addActor(GameEntities.mStartButton);
		GameEntities.mStartButton.setPosition(150, 180);
		
		//Add highscores button		
		GameEntities.mHighScoresButton = new DefaultButton("HIGHSCORES", new ChangeListener() {		
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				GameEntities.mHighScoresScreen = new HighScoresScreen();
				GameEntities.mGame.setScreen(GameEntities.mHighScoresScreen);				
			}
		});
		
		GameEntities.mMenuStage.addActor(GameEntities.mHighScoresButton);
		GameEntities.mHighScoresButton.setPosition(150, 140);	
		
		//Add exit button		
		GameEntities.mExitGameButton = new DefaultButton("EXIT", new ChangeListener() {		
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Gdx.app.exit() asks libGDX to end its application loop, and System.exit(0) then
				// ends the JVM at once.
				Gdx.app.exit();			
				System.exit(0);				
			}
		});
		
		GameEntities.mMenuStage.addActor(GameEntities.mExitGameButton);
		GameEntities.mExitGameButton.setPosition(150, 100);
		
		
		//Add Debug button (created but not placed on the stage)
		GameEntities.mDebugCoordinateButton = new DefaultButton("SET COORDINATES", new ChangeListener() {		
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				GameEntities.mGame.setScreen(new DbgCoordinateScreen(ResourceManager.mBackGround1Texture, 1.0f, 0.0f));
				
			}
		});
		
				
		//Add libGDX attribute		
		Label libGDXAttribute = new Label("LibGDX", new LabelStyle(ResourceManager.mPixelFontMedium, new Color(Color.DARK_GRAY)));		
		libGDXAttribute.setPosition(20,10);
		libGDXAttribute.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.net.openURI("https://libgdx.badlogicgames.com/");
			}			
		});
		
		GameEntities.mMenuStage.addActor(libGDXAttribute);	
		
		//Add studio attribute		
				Label lIxleTroAttribute = new Label("ACMESOFT", new LabelStyle(ResourceManager.mPixelFontMedium, new Color(Color.DARK_GRAY)));		
		lIxleTroAttribute.setPosition(185,10);
		lIxleTroAttribute.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.net.openURI("http://www.acmesoft.example");
			}			
		});
		
		GameEntities.mMenuStage.addActor(lIxleTroAttribute);
		
		//Add freeSFX.co.uk attribute		
		Label freeSFXAttribute = new Label("freeSFX", new LabelStyle(ResourceManager.mPixelFontMedium, new Color(Color.DARK_GRAY)));		
		freeSFXAttribute.setPosition(420,10);
		freeSFXAttribute.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.net.openURI("http://www.freesfx.co.uk");
			}			
		});
		
		GameEntities.mMenuStage.addActor(freeSFXAttribute);	
		
		// Set after all actors are added. Without it, clicks would not reach the buttons and
		// labels. It also replaces whatever input processor the previous screen installed.
		Gdx.input.setInputProcessor(GameEntities.mMenuStage);
		
		// Runs on every show(), so returning to the menu starts the ambient track again.
		SoundManager.startRetroAmbient();
		
	}

	@Override
	public void render(float delta) {		
		// Only the color buffer is cleared, using whatever clear color was last set, since this
		// screen sets none itself.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);		
			
		// act() advances actions and listeners by the last frame's duration in seconds, before
		// draw() renders the actors in the order they were added.
		GameEntities.mMenuStage.act(Gdx.graphics.getDeltaTime());
		GameEntities.mMenuStage.draw();		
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
		// Frees the stage's batch and resources; the stage still referenced from GameEntities must
		// not be drawn after this.
		GameEntities.mMenuStage.dispose();
		
	}

	@Override
	public void hide() {
		
	}

}
