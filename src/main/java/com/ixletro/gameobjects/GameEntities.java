/*
 * Static registry of shared game references: stages, the hud, game, background and effect layers,
 * camera, viewport, screens, input controls, buttons and the defensive entities. Other managers
 * read and write these fields directly instead of passing objects around. Every field except the
 * shape renderer stays null until other code assigns it. For example, PowerUpManager checks mRadar
 * for null, and EntityManager.initialize clears mFiftyCalGun and mRadar before respawning them.
 */
package com.ixletro.gameobjects;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ixletro.input.ClickControl;
import com.ixletro.input.GameInputProcessor;
import com.ixletro.input.JoyStickControl;
import com.ixletro.screens.GameOverScreen;
import com.ixletro.screens.GameScreen;
import com.ixletro.screens.HighScoresScreen;
import com.ixletro.screens.LevelSelectScreen;
import com.ixletro.screens.MenuScreen;
import com.ixletro.screens.SplashScreen;
import com.ixletro.ui.DefaultButton;
import com.ixletro.ui.Hud;

public class GameEntities {

	public static Stage mGameStage;
	public static BaseObject mHudLayer;
	/**
	 * Target of EntityManager.addEntity, and the actor on which LevelManager fires its
	 * LevelChangeEvent.
	 */
	public static BaseObject mGameLayer;
	public static BaseObject mBackGroundLayer;
	public static BaseObject mBoforGun;
	public static BaseObject mBoforTurret;
	public static BaseObject mFiftyCalGun;
	public static BaseObject mFiftyCalTurret;
	public static BaseObject mRadar;
	public static BaseObject mEffectLayer;
	public static Image mGameBackgroundImage;
	public static Viewport mViewPort;
	public static Camera mCamera;
	public static Game mGame;
	public static Image mMenuBackgroundImage;
	/**
	 * Built when the class is first loaded; a libGDX ShapeRenderer needs a live OpenGL context, so
	 * this class must not be touched before graphics start.
	 */
	public static ShapeRenderer mShapeRenderer = new ShapeRenderer();
	public static JoyStickControl mLeftJoyStick;
	public static ClickControl mClickControl;
	public static DefaultButton mDebugCoordinateButton;
	public static Stage mMenuStage;
	public static Stage mPauseMenuStage;
	public static Hud mHud;
	public static GameInputProcessor mGameInputProcessor;
	public static GameScreen mGameScreen;
	public static MenuScreen mMenuScreen;
	public static LevelSelectScreen mLevelSelectScreen;
	public static HighScoresScreen mHighScoresScreen;
	public static GameOverScreen mGameOverScreen;
	public static SplashScreen mSplashScreen;
	
	public static DefaultButton mStartButton;
	public static DefaultButton mHighScoresButton;
	public static DefaultButton mResumeButton;
	public static DefaultButton mExitGameButton;
	
	public static DefaultButton mPauseMenuExitButton;
	
	/**
	 * Every member is static, so an instance carries no state of its own.
	 */
	public GameEntities(){
		
	}
}
