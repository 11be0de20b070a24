/*
 * Runs timed spawning level by level, from a JSON file chosen by the difficulty setting.
 * initialize loads the level array and starts the initial level, and loadLevel turns each active
 * level event into a TimedTicker. update advances the clocks, moves on once the level's duration
 * passes, and fires each event whose ticker reports a tick. Firing either builds a class by name
 * through reflection or spawns an entity type. initialize must run before update, which indexes
 * the level array by mLevel.
 */
package com.ixletro.gameobjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.utils.Json;
import com.ixletro.data.SpawnParams;
import com.ixletro.gamestate.GameStateManager;
import com.ixletro.utils.LoggingUtils;
import com.ixletro.utils.Pair;
import com.ixletro.utils.SpawnUtils;
import com.ixletro.utils.TimedTicker;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class LevelManager {

	private static LevelData[] mLevelDataList;
	private static float mLevelSeconds;
	
	private static float mElapsedSeconds;
	private static List<Pair<TimedTicker, LevelEvent>> mLevelTickers;
	public static int mLevel;
	private static final String TAG = "EnemyManager";
	
	static{
		// Created once here so initialize and loadLevel only need to clear it.
		mLevelTickers = new ArrayList<Pair<TimedTicker,LevelEvent>>();
	}
	
	public static class LevelChangeEvent extends Event{
		public int mOldLevel = 0;
		public int mNewLevel = 0;
	}
	
	/**
	 * Filled by libGDX Json, which matches these field names against the keys in the level file.
	 */
	private static class LevelData{
		public String mLevelDescription;
		public int mLevelNum; //Level number
		public float mLevelDuration; //How many seconds the level goes on
		public float mLevelDifficultyFactor;
		public LevelEvent[] mLevelEvents;
	}
	
	/**
	 * EVENT is the default spawn type, so an entry that sets only an entity type must also set the
	 * spawn type to ENTITY to spawn anything.
	 */
	private static class LevelEvent{
		public static enum SpawnType{EVENT, ENTITY}
		public SpawnType mSpawnType = SpawnType.EVENT;
		public String mEventName;
		public float mSpawnInterval;
		public BaseObject.EntityType mEntityType;
		public SpawnParams mSpawnParams;
		public int mSpawnTimes;
	}

	
	
	public static void initialize(){
		mLevel = GameStateManager.mInitialLevel;
		mElapsedSeconds = 0;
		mLevelSeconds = 0;
		mLevelTickers.clear();
		
		Json json = new Json();
		try{
			//Get the appropriate json file for the difficulty setting
			String levelsFile = "levels/levels_easy.json";
			if(GameStateManager.mDifficulty == GameStateManager.Difficulty.HARD){
				levelsFile = "levels/levels_hard.json";
			}
			else if(GameStateManager.mDifficulty == GameStateManager.Difficulty.DEMO){
				levelsFile = "levels/levels_demo.json";
			}
			else if(GameStateManager.mDifficulty == GameStateManager.Difficulty.TEST){
				levelsFile = "levels/levels_test.json";
			}
			
			mLevelDataList = json.fromJson(LevelData[].class,Gdx.files.internal(levelsFile));
			// Serialises the parsed data back to JSON purely for the debug log.
			String prettyLevelsJson = json.prettyPrint(json.toJson(mLevelDataList));
			LoggingUtils.logDebug("LevelManager", prettyLevelsJson);
		}
		catch(Exception ex){
			LoggingUtils.logError("LevelManager", ex.getMessage() );
			// Any parse or file failure leaves mLevel at -1, and the check below then skips
			// loadLevel.
			mLevel = -1; //Reset the level to -1
		}
		if(mLevel >= 0){
			loadLevel(mLevel);
		}
	}
	
	private static void loadLevel(int level){
		if(level >= mLevelDataList.length){
			LoggingUtils.logError("LevelManager", "LevelData not found for " + level);
		}
		LevelData levelData = mLevelDataList[level];
		// Drops the previous level's tickers so only this level's events fire.
		mLevelTickers.clear();
		for(LevelEvent event: levelData.mLevelEvents){
			// An event with a spawn count of zero or an interval of zero or less gets no ticker
			// and never fires; a negative count is passed through to the ticker.
			if(event.mSpawnTimes != 0 && event.mSpawnInterval > 0){ //If spawn times = 0, ignore this one
				TimedTicker ticker = new TimedTicker(event.mSpawnInterval, false, event.mSpawnTimes);
				mLevelTickers.add(new Pair<TimedTicker, LevelEvent>(ticker, event));
			}
		}
	}
	
	private static void incrementLevel(){
		// On the last level nothing happens and mLevelSeconds is not reset, so its tickers keep
		// running and this check repeats each frame.
		if(mLevel < mLevelDataList.length - 1){
			LevelChangeEvent event = new LevelChangeEvent();
			event.mOldLevel = mLevel;
			event.mNewLevel = mLevel+1;
			// Fired while mLevel still holds the old value and the old tickers are loaded.
			GameEntities.mGameLayer.fire(event);
			loadLevel(++mLevel);
			mLevelSeconds = 0; //Reset level time
			LoggingUtils.logDebug(TAG, "Level changed to " + mLevel);
		}
	}
	
	private static void fireLevelEvent(LevelEvent event){
		if( event.mSpawnType == LevelEvent.SpawnType.EVENT && 
				event.mEventName != null){
			try{
				// Needs a fully qualified class name with a public no-argument constructor;
				// constructing it is the whole effect, and the instance is discarded.
				Class<?> eventClass = Class.forName(event.mEventName); //resolve class object
				Constructor<?> classConstructor = eventClass.getConstructor(); //Get the constructor object
				classConstructor.newInstance();
			}
			catch(Exception ex){
				LoggingUtils.logError(TAG, "Event class not found or constructor not found");
				LoggingUtils.logError(TAG, ex.getMessage());
			}
		}
		else if(event.mSpawnType == LevelEvent.SpawnType.ENTITY && event.mEntityType != null){
			SpawnUtils.spawnEntityType(event.mEntityType, event.mSpawnParams);
		}
	}
	
	public static void update(float deltaTime){
		mElapsedSeconds += deltaTime;
		mLevelSeconds += deltaTime;
		// Strictly greater: with a 30 s duration and 0.5 s steps, 30.0 does not switch, but 30.5
		// does.
		if(mLevelSeconds > mLevelDataList[mLevel].mLevelDuration){
			incrementLevel();
		}
		// After a switch, the new level's tickers get their first tick in this same frame.
		for(Pair<TimedTicker, LevelEvent> pair: mLevelTickers){
			if(pair.k.tick(deltaTime) == true){
				fireLevelEvent(pair.v);
			}
		}
	}
}
