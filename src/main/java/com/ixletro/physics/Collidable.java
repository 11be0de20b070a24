/*
 * Contract for collidable objects: collision callback, group number, collision polygon and owning
 * game object.
 */
package com.ixletro.physics;

import com.badlogic.gdx.math.Polygon;
import com.ixletro.gameobjects.BaseObject;

public interface Collidable {
	public void onCollisionWith(Collidable c);

	public int getGroup();

	public Polygon getCollisionPolygon();

	public BaseObject getContainerObject();
}
