/*
 * Spawns the fixed ground-side entities when a round starts and moves entities between the game
 * layer and the entity pool. initialize creates fresh tickers and clears the fifty-cal gun and
 * radar references in GameEntities. It then adds the fifty-cal gun, Bofor gun, ground and radar,
 * behind a tick(0) check on a just-created ticker.
 */
package com.ixletro.gameobjects;

import com.ixletro.utils.EntityPool;
import com.ixletro.utils.LoggingUtils;
import com.ixletro.utils.SpawnUtils;
import com.ixletro.utils.TimedTicker;

public class EntityManager {

	private static float[] mLevelDurationList;
	private static TimedTicker mBomberPlaneTicker;
	private static BaseObject mBomber;
	private static TimedTicker mTickOnceTicker;

	public static void initialize(){

		mBomberPlaneTicker = new TimedTicker(5, true);
		mTickOnceTicker = new TimedTicker(1, true);
		GameEntities.mFiftyCalGun = null;
		GameEntities.mRadar = null;
		if(mTickOnceTicker.tick(0)){
			LoggingUtils.logDebug("EntityManager", "First time enemies");
				SpawnUtils.addFiftyCalGun();
				SpawnUtils.addBoforGun();
				SpawnUtils.addGround();
				SpawnUtils.addRadar();
		}
	}

	/**
	 * Add entity to the game layer
	 * @param entity
	 */
	public static void addEntity(BaseObject entity){
		GameEntities.mGameLayer.addActor(entity);
	}


	/**
	 * Remove entity from stage and return it to the entity pool
	 * @param entity
	 */
	public static void removeEntity(BaseObject entity){
		// Detaching first fires the BaseObject removed event before the object is handed back to
		// the pool.
		entity.remove();
		EntityPool.returnPooledEntity(entity);
	}
	
	public static void update(float deltaTime){
	}
	
}
