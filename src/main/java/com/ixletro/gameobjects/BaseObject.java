/*
 * Lets a scene2d Group act as a game entity that holds components and carries the state they
 * share: health, velocity, mass, a damage map and typed data records such as movement, firing and
 * turret data. addComponent stores each component in a name-keyed map and also adds it as a child
 * actor. Lookups therefore go through the map, while acting and drawing go through the Group.
 * Attaching or detaching the object through setParent notifies its own listeners with an added or
 * removed event. act keeps a running count of seconds spent on the stage, which is zeroed on each
 * attach.
 */
package com.ixletro.gameobjects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.ixletro.components.BaseComponent;
import com.ixletro.components.EnemyAttackComponent;
import com.ixletro.components.FiringComponent;
import com.ixletro.components.MovementComponent;
import com.ixletro.components.MultiTextureComponent;
import com.ixletro.components.OnScreenTextComponent;
import com.ixletro.components.PointedTowardsComponent;
import com.ixletro.components.TurretRotationComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * The Base Object class serves as a 
 * container for Components. The BaseObject 
 * also provides functionality to add and remove children
 * and to act as an Actor for the Scene2d framework
 * @see BaseComponent
 */
public class BaseObject extends Group{
	/**
	 * One scratch vector shared by every instance for getStageX and getStageY, so each result is
	 * read out right after the conversion, before another call overwrites it.
	 */
	private static Vector2 mTempVec1 = new Vector2();
	
	public final EntityType mEntityType;
	public int mDamageGroup = 0;
	
	public boolean mIsAlive = true;
	
	public class ActorRemovedEvent extends Event{}
	
	public class ActorAddedEvent extends Event{}
	
	/**
	 * All the different types of enemy actors available
	 */
	public static enum EntityType{
		UNKNOWN,
		JU88_BOMBER, FIFTYCAL_BULLET, BOFOR_BULLET, 
		FIFTYCAL_GUN, FIFTYCAL_TURRET, GROUND, RADAR, BOMB1, BOMB2, BOFOR_TURRET, BOFOR_GUN,
		SCOUT_PLANE, EXPLOSION, ME109_FIGHTER, ME110_FIGHTER, ME110_BOMBER, FU190_FIGHTER, STUKA_BOMBER,
		PARATROOPER, PARACHUTE, ON_SCREEN_TEXT, SOLDIER_ARM, BAZOOKA_BULLET, POWERUP_CRATE, INGAME_BUTTON, SPITFIRE_FIGHTER};
	
	public float mHealth = 100.0f;
	
	public boolean mIsInScreen = true;
	public Vector2 mVelocity = new Vector2(0,0);
	public float mMass = 0;
	
	private ActorRemovedEvent mRemovedEvent = new ActorRemovedEvent();
	private ActorAddedEvent mAddedEvent = new ActorAddedEvent();
	/**
	 * Keyed by component name, so adding a second component with the same name replaces the map
	 * entry, although both actors stay children of the group.
	 */
	private Map<String, BaseComponent> mComponentMap = new HashMap<String, BaseComponent>();
	//Map from damageGroup to % of damage
	public Map<Integer, Float> mDamageMap = new HashMap<Integer,Float>();
	public float mTimeOnStage;
	public int mCollisionGroup;
	public MovementComponent.MovementData mMovementData;
	public TurretRotationComponent.TurretData mTurretData;
	public OnScreenTextComponent.OnScreenTextData mOnScreenTextData;
	public PointedTowardsComponent.PointedTowardsData mPointedTowardsData;
	public FiringComponent.FiringData mFiringData;
	public MultiTextureComponent.MultiTextureData mMultiTextureData;
	public EnemyAttackComponent.EnemyAttackData mEnemyAttackData;
	public PowerUpManager.PowerUpData mPowerUpData;
	
	public BaseObject(EntityType type) {
		super();
		mEntityType = type;
		setName(type.toString());
	}
	
	public BaseObject() {
		this(EntityType.UNKNOWN);
	}

	@Override
	public String toString() {
		return String.format("name:%s, x:%s, y:%s, rotation:%s data:%s\n Components:\n:%s", 
				getName(),
				getX(), getY(), getRotation(), getDataString(),
				getComponentString());
	}
	
	public boolean fire(Event event){
		return super.fire(event);
	}
	
	private String getDataString(){
		return String.format("velocity: %s, isInScreen:%s, health:%s, damageMap: %s",
				mVelocity.toString(),
				mIsInScreen,
				mHealth,
				mDamageMap.toString());
	}
	
	/**
	 * Registers the component in two places: the map for getComponent and the child list so
	 * scene2d acts on and draws it.
	 */
	public void addComponent(BaseComponent component){
		mComponentMap.put(component.getName(), component);
		this.addActor(component);
	}
	
	/**
	 * Returns the first child whose name matches and that is a BaseObject; a matching child of
	 * another Actor type is skipped, and null comes back when nothing matches. The name must be
	 * non-null because equals is called on it.
	 */
	public BaseObject getChildObject(String name){
		for(Actor a: this.getChildren()){
			if(name.equals(a.getName())){
				if(a instanceof BaseObject){
					return (BaseObject)a;
				}
			}
		}
		return null;
	}
	
	/**
	 * Undoes addComponent: drops the map entry, then detaches only the first child with that name.
	 */
	public void removeComponent(String name){
		mComponentMap.remove(name);
		for(Actor a: this.getChildren()){
			if(name.equals(a.getName())){
				this.removeActor(a);
				// Stops at the first match, so the loop does not go on over the child list it has
				// just changed.
				break;
			}
		}
	}
	
	public BaseComponent getComponent(String name){
		return mComponentMap.get(name);
	}
	/**
	 * Revives the object and resets every registered component; health, velocity and the damage
	 * map are left as they are.
	 */
	public void reset(){
		mIsAlive = true;
		for (String name: mComponentMap.keySet()){
			BaseComponent component = mComponentMap.get(name);
			component.reset();
		}
	}
	
	private String getComponentString(){
		StringBuilder builder = new StringBuilder();
		for(Actor a: this.getChildren()){
			builder.append("\n\t");
			builder.append(a.toString());
		}
		return builder.toString();
	}

	/**
	 * scene2d calls this with null when the actor is removed and with the new group when it is
	 * added. The two event objects are reused each time, with the target set again before they are
	 * sent to this actor's own listeners.
	 */
	public void setParent (Group parent) {
		super.setParent(parent);
		if(parent == null){
			mRemovedEvent.setTarget(this);
			notify(mRemovedEvent, false);
		}
		else{
			mTimeOnStage = 0;
			mAddedEvent.setTarget(this);
			notify(mAddedEvent, false);
		}
	}
	
	/**
	 * Children act first via super, then the time on stage grows, e.g. 0.016 per frame reaches
	 * about 1.0 after 60 frames.
	 */
	public void act(float deltaTime){
		super.act(deltaTime);
		mTimeOnStage += deltaTime;
	}
	
	/**
	 * Converts the local origin to stage space, e.g. an unrotated, unscaled object at (10, 5)
	 * inside a layer at (100, 0) gives x 110.
	 */
	public float getStageX(){
		mTempVec1.set(0, 0);
		localToStageCoordinates(mTempVec1);
		return mTempVec1.x;
	}
	
	public float getStageY(){
		mTempVec1.set(0, 0);
		localToStageCoordinates(mTempVec1);
		return mTempVec1.y;
	}
	
}
