/*
 * Keeps a list of free BaseObjects for each EntityType in static maps. getPooledEntity pops a free
 * entity. When the list is empty, it builds one through EntityFactory and counts it for that type.
 * Either way the entity is reset before it is returned. returnPooledEntity puts an entity back on
 * the list for its own type.
 */
package com.ixletro.utils;

import com.badlogic.gdx.utils.Array;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.BaseObject.EntityType;
import com.ixletro.gameobjects.EntityFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Pool of GameEntities
 */
public class EntityPool {
	private static Map<EntityType, Array<BaseObject>> mPools = new HashMap<EntityType, Array<BaseObject>>();
	private static Map<EntityType, Integer> mNumCreatedEntities = new HashMap<BaseObject.EntityType, Integer>();

	public static BaseObject getPooledEntity(EntityType entityType) {
		Array<BaseObject> pool = getPool(entityType);
		BaseObject entity = null;
		if (pool.size == 0) {
			printPool();
			// For example, the third empty-pool request for a type leaves its created count at 3.
			entity = EntityFactory.createNewEntity(entityType);
			incrementNumCreatedEntities(entityType);
		} else {
			entity = pool.pop();
		}
		printPool();
		// Reset runs for reused and newly built entities alike.
		entity.reset();
		return entity;
	}

	private static void incrementNumCreatedEntities(EntityType entityType) {
		Integer numCreatedEntities = mNumCreatedEntities.get(entityType);
		if (numCreatedEntities == null) {
			numCreatedEntities = 0;
		}
		numCreatedEntities++;
		mNumCreatedEntities.put(entityType, numCreatedEntities);
	}

	public static void returnPooledEntity(BaseObject entity) {
		Array<BaseObject> pool = getPool(entity.mEntityType);
		// Identity comparison: an entity returned twice is logged with a stack trace and ignored,
		// so it never sits on the list twice.
		if (pool.contains(entity, true)) {
			LoggingUtils.logError("EntityPool", "Addind already added entity");
			printStackTrace();
			return;
		}
		pool.add(entity);
		printPool();
	}

	private static Array<BaseObject> getPool(EntityType entityType) {
		Array<BaseObject> pool = mPools.get(entityType);
		// Lists are created on first use, so every type gets one.
		if (pool == null) {
			pool = new Array<BaseObject>();
			mPools.put(entityType, pool);
		}
		return pool;
	}

	private static void printStackTrace() {
		new Exception().printStackTrace();
	}

	private static void printPool() {
	}

}
