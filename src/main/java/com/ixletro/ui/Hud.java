/*
 * Builds the in-game heads-up display: heat, radar health and ammo bars, plus score and time
 * labels, all as children of this BaseObject. Game code pushes values in through the update
 * methods. Bar values are clamped to 0–100 and turned into a horizontal scale on a one-pixel
 * image. The alert methods use the inherited mTimeOnStage to limit how often they spawn text
 * through SpawnUtils.
 */
package com.ixletro.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.ixletro.assets.ResourceManager;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.utils.GeneralUtils;
import com.ixletro.utils.SpawnUtils;

public class Hud extends BaseObject {
	
	/**
	 * Full-bar width in scaled pixels: a value of 100 gives scaleX 30, and a value of 50 gives 15.
	 */
	private static final float BAR_WIDTH = 30;
	
	private Image mHeatIcon;
	
	private Image mHeatBarBase;
	private Image mHeatBar;
	private Image mHealthIcon;
	private Image mHealthBarBase;
	private Image mHealthBar;
	private Image mAmmoIcon;
	private Image mAmmoBarBase;
	private Image mAmmoBar;
	
	private Label mScoreLabel;
	private Label mRunningTimeLabel;
	private Label mDebugLabel;
	
	/**
	 * Stage time of the last overheat message. Because it starts at zero, no overheat alert can
	 * appear before three seconds on stage.
	 */
	private float mLastFiftyCalAlertTime;
	
	private String mRadarAlertText;
	private float mLastRadarAlertTime;
	
	private String mCenterAlertText;
	private float mLastCenterAlertTime;
		
	
	public Hud() {
		
		mHeatIcon = new Image(ResourceManager.mHeatIcon);
		mHeatIcon.setPosition(130, 21);
		addActor(mHeatIcon);
		
		mHeatBarBase = new Image(ResourceManager.mWhitePixel);		
		// Each base is 32 by 3 and sits one unit left of and below its bar, so the 30-by-1 bar
		// fits inside it with a one-unit margin.
		mHeatBarBase.setScaleX(32);
		mHeatBarBase.setScaleY(3);
		mHeatBarBase.setColor(new Color(0x373D48FF));		
		mHeatBarBase.setPosition(139, 21);
		addActor(mHeatBarBase);
		
		// Main bar
		mHeatBar = new Image(ResourceManager.mWhitePixel);		
		// Starts at 15, a half-full bar, until the first update call.
		mHeatBar.setScaleX(15);
		mHeatBar.setColor(new Color(0xFF410DFF));
		mHeatBar.setPosition(140, 22);
		addActor(mHeatBar);

		// Health icon
		mHealthIcon = new Image(ResourceManager.mHealthIcon);
		mHealthIcon.setPosition(208, 21);
		addActor(mHealthIcon);
		
		// Healthbar base		
		mHealthBarBase = new Image(ResourceManager.mWhitePixel);		
		mHealthBarBase.setScaleX(32);
		mHealthBarBase.setScaleY(3);
		mHealthBarBase.setColor(new Color(0x373D48FF));		
		mHealthBarBase.setPosition(217, 21);
		addActor(mHealthBarBase);
		
		// Health bar
		mHealthBar = new Image(ResourceManager.mWhitePixel);		
		mHealthBar.setScaleX(15);
		mHealthBar.setColor(new Color(0x8C2415FF));
		mHealthBar.setPosition(218, 22);
		addActor(mHealthBar);
		
		
		// Ammo icon
		mAmmoIcon = new Image(ResourceManager.mAmmoIcon);
		mAmmoIcon.setPosition(348, 21);
		addActor(mAmmoIcon);
		
		// Ammo bar base		
		mAmmoBarBase = new Image(ResourceManager.mWhitePixel);		
		mAmmoBarBase.setScaleX(32);
		mAmmoBarBase.setScaleY(3);
		mAmmoBarBase.setColor(new Color(0x373D48FF));		
		mAmmoBarBase.setPosition(357, 21);
		addActor(mAmmoBarBase);
		
		// Ammo bar
		mAmmoBar = new Image(ResourceManager.mWhitePixel);		
		mAmmoBar.setScaleX(15);
		mAmmoBar.setColor(new Color(0x9DD973FF));
		mAmmoBar.setPosition(358, 22);
		addActor(mAmmoBar);
		
		// Score label
		mScoreLabel = new Label("SCORE: 0", new LabelStyle(ResourceManager.mPixelFontMedium, Color.WHITE));
		mScoreLabel.setPosition(10, 255);
		addActor(mScoreLabel);
		
		// Runningtime label
		mRunningTimeLabel = new Label("TIME: 0", new LabelStyle(ResourceManager.mPixelFontMedium, Color.WHITE));
		mRunningTimeLabel.setPosition(150, 255);
		addActor(mRunningTimeLabel);
		
		// Debug label (not added to the HUD)
		mDebugLabel = new Label("0", new LabelStyle(ResourceManager.mPixelFontMedium, Color.WHITE));
		mDebugLabel.setPosition(290, 255);
		
	}
	
	public void updateScore(float pScore) {
		// Math.round shows whole points; for example, 12.5 displays as SCORE: 13.
		mScoreLabel.setText(String.format("SCORE: %s", Math.round(pScore)));
	}	
	
	public void updateRunningTime(float pRunningTime) {
		mRunningTimeLabel.setText(String.format("TIME: %s", GeneralUtils.secondsToTime(pRunningTime)));
	}
	
	public void updateDebugString(String pString) {
		mDebugLabel.setText(pString);
	}
	
	
	public void updateFlakAmmo(int pFlakAmmoLeft) {
	
	}
	
	public void updateFiftyCalHeatLevel(float pHeatLevel) {
		// Example: heat 150 is clamped to 100 and gives scaleX 30, while heat 40 gives 12.
		mHeatBar.setScaleX(zeroToHundred(pHeatLevel) * BAR_WIDTH / 100);
		// While heat stays at or above 100, the overheat text repeats at most once every 3
		// seconds.
		if (zeroToHundred(pHeatLevel) >= 100 && mTimeOnStage - mLastFiftyCalAlertTime >= 3) {
			SpawnUtils.addInfoText("OVERHEAT", 125, 50, "#C9190B", 0.2f);
			mLastFiftyCalAlertTime = mTimeOnStage;
		}
	}
	
	public void updateBoforAmmoLevel(float pAmmoLevel) {
		mAmmoBar.setScaleX(zeroToHundred(pAmmoLevel) * BAR_WIDTH / 100);
	}
	
	public void updateRadarHealth(float pRadarHealth) {
		mHealthBar.setScaleX(zeroToHundred(pRadarHealth) * BAR_WIDTH / 100);
		// The color shifts from green to red as health drops. For example, health 25 gives red
		// 0.75, green 0.25 and blue 0.2. This replaces the constructor's color on the first
		// update.
		mHealthBar.setColor(1 - (zeroToHundred(pRadarHealth) / 100), zeroToHundred(pRadarHealth) / 100,0.2f,1);
	}
	
	public void updateRadarAlert(String pRadarAlertString) {
		// A new message shows at once, but the same message repeats only after more than 5
		// seconds. The argument must not be null, because equals is called on it.
		if (!pRadarAlertString.equals(mRadarAlertText) || mTimeOnStage - mLastRadarAlertTime > 5) {
			mRadarAlertText = pRadarAlertString;
			mLastRadarAlertTime = mTimeOnStage;
			
			SpawnUtils.addAlertText(pRadarAlertString, 210, 30, 3, 0.2f);
		}
	}
	
	public void updateCenterAlert(String pCenterAlertString) {
		
		// Only elapsed time gates this alert, so a different message arriving within 5 seconds of
		// the last one is dropped.
		if (mTimeOnStage - mLastCenterAlertTime > 5) {
			mCenterAlertText = pCenterAlertString;
			mLastCenterAlertTime = mTimeOnStage;
			
			SpawnUtils.addAlertText(pCenterAlertString, 140, 220, 3, 0.4f);
		}
	}
	
	/**
	 * Clamps to the range 0–100 so a bar never goes negative or grows past its base.
	 */
	private float zeroToHundred(float pValue) {
		if (pValue < 0) {
			return 0;
		} else if (pValue > 100) {
			return 100;
		}
		return pValue;
	}
	
	
}
