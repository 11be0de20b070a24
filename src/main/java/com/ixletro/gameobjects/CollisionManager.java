package com.ixletro.gameobjects;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.utils.Array;
import com.ixletro.physics.Collidable;

/**
 * The CollisionManager class is responsible for detecting collisions
 * between game entities and dispatching appropriate collision 
 * events to collided entities 
 *
 */
public class CollisionManager {
	private static Array<Collidable> mCollisionList;
	
	/**
	 * Must run before any add or detect call. Calling it again discards every registered
	 * collidable. The array is unordered, so removals may reorder entries.
	 */
	public static void initialize(){
		mCollisionList = new Array<Collidable>(false, 50);
	}
	public static void detectCollisions(){
		//The list size is re-read each pass since collision handlers may remove collidables
		for(int i=0; i < mCollisionList.size; i++){
			for(int j=i+1; j < mCollisionList.size; j++){
				Collidable c1 = mCollisionList.get(i);
				Collidable c2 = mCollisionList.get(j);
				// Collidables in the same group never collide with each other.
				if(c1.getGroup() == c2.getGroup()) continue;
				if(Intersector.overlapConvexPolygons(c1.getCollisionPolygon(), c2.getCollisionPolygon())){
					// Each overlapping pair is found once and both sides are notified, c1 first.
					c1.onCollisionWith(c2);
					c2.onCollisionWith(c1);
				}
			}
		}
	}
	
	public static void addCollidable(Collidable collidable){
		mCollisionList.add(collidable);
	}
	
	public static void removeCollidable(Collidable collidable){
		mCollisionList.removeValue(collidable, true);
	}
}
