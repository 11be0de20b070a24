/*
 * Gives its container a collision polygon that MovementUtils fits to the container, and keeps the
 * polygon registered with CollisionManager while the container is in play. When a collision is
 * reported through onCollisionWith, the component fires a reused CollisionEvent on the container
 * that names the other object, so the container's listeners react to the hit. The polygon is
 * re-fitted at construction, when the container is added, and on every frame in act.
 */
package com.ixletro.components;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.ixletro.data.Constants;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.CollisionManager;
import com.ixletro.physics.Collidable;
import com.ixletro.utils.MovementUtils;

/**
 * A collision component allows the container to collide with other Collidable objects
 *
 */
public class CollisionComponent extends BaseComponent implements Collidable{

    /**
     * On add, the listener also calls reset, so a re-added object starts from its current
     * transform rather than from a stale one.
     */
    private EventListener mEventListener = new EventListener() {
        @Override
        public boolean handle(Event event) {
            if(event instanceof BaseObject.ActorRemovedEvent){
                /** Remove c from collision managed in case the container is removed */
                CollisionManager.removeCollidable(CollisionComponent.this);
            }else if(event instanceof BaseObject.ActorAddedEvent){
                CollisionManager.addCollidable(CollisionComponent.this);
                reset();
            }
            return false;
        }
    };

    public CollisionComponent(BaseObject aContainerObject){
        this(aContainerObject,Constants.ONE_PX_POLYGON);
    }

    public CollisionComponent(BaseObject aContainerObject, float aWidth, float aHeight){
        // Builds a rectangle from its local corners in counter-clockwise order: width 20 and
        // height 10 give (0,0), (20,0), (20,10), (0,10).
        this(aContainerObject,new float[]{0,0,aWidth,0,aWidth,aHeight,0,aHeight});
    }

    public CollisionComponent(BaseObject aContainerObject, float[] polygon){
        super(aContainerObject,"CollisionComponent");
        mCollisionPolygon = new Polygon(polygon);
        getContainerObject().addListener(mEventListener);
        reset();
    }
    private Polygon mCollisionPolygon;

    /** A event that is fired on the Collidable object */
    private CollisionEvent mCollisionEvent = new CollisionEvent();

    @Override
    public void reset() {
        // The Polygon origin is the pivot for its rotation and scale, so it is taken from the
        // container to pivot at the same point as the actor.
        mCollisionPolygon.setOrigin(getContainer().getOriginX(),getContainer().getOriginY());
        MovementUtils.transformPolygonToActor(mCollisionPolygon, getContainer());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Re-fitted on every frame so collision checks use the container's latest transform.
        mCollisionPolygon.setOrigin(getParent().getOriginX(),getParent().getOriginY());
        MovementUtils.transformPolygonToActor(mCollisionPolygon, getContainer());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public int getGroup() {
        // The group is read from the container on each call, so a change to mCollisionGroup takes
        // effect immediately.
        return getContainer().mCollisionGroup;
    }

    /**
     * Callback when it collides with another object
     * It fires a event to the Collidable object
     */
    @Override
    public void onCollisionWith(Collidable aCollidable) {
        // The event object is reused across collisions; reset clears its previous state before the
        // new target and collided object are set.
        mCollisionEvent.reset();
        mCollisionEvent.setCollidedObject(aCollidable.getContainerObject());
        mCollisionEvent.setTarget(getContainerObject());
        // Only this component's container receives this event.
        getContainer().fire(mCollisionEvent);
    }

    @Override
    public Polygon getCollisionPolygon() {
        return mCollisionPolygon;
    }

    @Override
    public BaseObject getContainerObject() {
        return getContainer();
    }

    public class CollisionEvent extends Event {
        private BaseObject mCollidedObject;

        public void setCollidedObject(BaseObject aCollidedObject){
            mCollidedObject = aCollidedObject;
        }

        public BaseObject getCollidedObject(){
            return mCollidedObject;
        }
    }

    @Override
    public String toString() {
        return super.toString()+getCollisionString();
    }

    private String getCollisionString(){
        // Transformed vertices are used, so the string shows the points after the polygon's
        // current position, rotation and scale are applied.
        float[] vertices = getCollisionPolygon().getTransformedVertices();
        int length = vertices.length;
        String vertexString = ":vertices:";
        // Each value, the last one included, is followed by a comma, so vertices {1,2} produce
        // ":vertices:1.0,2.0,".
        for (int i=0;i<length;i++){
            vertexString+=String.valueOf(vertices[i])+",";
        }
        return vertexString;
    }
}
