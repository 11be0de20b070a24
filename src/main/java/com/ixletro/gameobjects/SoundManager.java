/*
 * Plays game sound effects and music held by ResourceManager. One-shot effects use fixed volumes
 * per type, and PLANE1 and PLANE2 play nothing. The two gun sounds loop: each start call records
 * the current running time and begins looping if nothing is playing. update stops a loop once no
 * start call has come for 0.2 s (fifty-cal) or 0.1 s (thirty-cal). So while firing, callers call
 * start every frame, and the sound ends shortly after they stop.
 */
package com.ixletro.gameobjects;

import com.ixletro.assets.ResourceManager;
import com.ixletro.gamestate.GameStateManager;

public class SoundManager {

	private static float mLastFiftyCalGunSoundTime;
	private static float mLastThirtyCalGunSound;
	
	public static enum SoundType{MACHINEGUN, PLANE1, PLANE2, EXPLOSION1, EXPLOSION_BIG, EXPLOSION_MINI, ARTILERY, BELL, BUTTON_CLICK};
	
	public static void initialize(){
		
	}
	
	public static void update(float deltaTime){
		// E.g. a last request at 10.0 s and an update at 10.25 s gives 0.25 > 0.2, so the
		// fifty-cal loop stops.
		if(ResourceManager.mMachineGunSound1.isPlaying() && GameStateManager.getRunningTime() - mLastFiftyCalGunSoundTime > 0.2f){
			stopFiftyCalGunSound();
		}
		if(ResourceManager.mThirtyCalGunSound.isPlaying() && GameStateManager.getRunningTime() - mLastThirtyCalGunSound > 0.1f){
			stopThirtyCalGunSound();
		}
	}
	
	public static void playSound(SoundType soundType){
		if(soundType == SoundType.MACHINEGUN){
			// A one-shot sound, separate from the looping mMachineGunSound1 used by the fifty-cal
			// start and stop methods.
			ResourceManager.mMachineGunSound.play(0.2f);
		}
		else if(soundType == SoundType.EXPLOSION1){
			ResourceManager.mExplosion1Sound.play(0.8f);
		}
		else if(soundType == SoundType.EXPLOSION_BIG){
			ResourceManager.mExplosionBigSound.play(0.8f);
		}
		else if(soundType == SoundType.EXPLOSION_MINI){
			ResourceManager.mExplosionMiniSound.play(0.8f);
		}
		else if(soundType == SoundType.ARTILERY){
			ResourceManager.mArtilerySound.play(0.7f);
		}
		else if(soundType == SoundType.PLANE1 ||
				soundType == SoundType.PLANE2){
		}
		else if(soundType == SoundType.BELL){
			ResourceManager.mBellSound.play();
		}
		else if(soundType == SoundType.BUTTON_CLICK){
			ResourceManager.mButtonClickSound.play();
		}
	}
	
	public static void startBattlefieldAmbient(){
		ResourceManager.mBattlefieldAmbient.setLooping(true);
		ResourceManager.mBattlefieldAmbient.setVolume(0.5f);
		ResourceManager.mBattlefieldAmbient.play();
	}
	
	public static void stopBattlefieldAmbient(){
		ResourceManager.mBattlefieldAmbient.stop();
	}
	
	public static void startFiftyCalGunSound(){
		// Configures and plays only when idle, so repeated calls each frame do not restart the
		// loop; the timestamp below is refreshed on every call.
		if(ResourceManager.mMachineGunSound1.isPlaying() == false){
			ResourceManager.mMachineGunSound1.setVolume(0.5f);
			ResourceManager.mMachineGunSound1.setLooping(true);
			ResourceManager.mMachineGunSound1.play();
		}
		mLastFiftyCalGunSoundTime = GameStateManager.getRunningTime();
	}
	
	public static void stopFiftyCalGunSound(){
		ResourceManager.mMachineGunSound1.stop();
	}
	
	public static void startThirtyCalGunSound(){
		if(ResourceManager.mThirtyCalGunSound.isPlaying() == false){
			ResourceManager.mThirtyCalGunSound.setVolume(0.2f);
			ResourceManager.mThirtyCalGunSound.setLooping(true);
			ResourceManager.mThirtyCalGunSound.play();
		}
		mLastThirtyCalGunSound = GameStateManager.getRunningTime();
	}
	
	/**
	 * Stops only the two gun loops; ambient tracks keep playing.
	 */
	public static void stopAllEffects(){
		SoundManager.stopThirtyCalGunSound();
		SoundManager.stopFiftyCalGunSound();
	}
	public static void stopThirtyCalGunSound(){
		ResourceManager.mThirtyCalGunSound.stop();
	}

	/**
	 * Pausing keeps the playback position, so a later play resumes the track, whereas stop rewinds
	 * it.
	 */
	public static void pauseAmbient() {
		ResourceManager.mBattlefieldAmbient.pause();
	}

	public static void startRetroAmbient() {
		ResourceManager.mRetroAmbientMusic.setLooping(true);
		ResourceManager.mRetroAmbientMusic.setVolume(0.2f);
		ResourceManager.mRetroAmbientMusic.play();
	}

	public static void stopRetroAmbient() {
		ResourceManager.mRetroAmbientMusic.stop();
	}
}
