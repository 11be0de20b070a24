/*
 * Holds the game's shared tuning values: debug log switches, the game mode, screen and ground
 * sizes, collision and damage group ids, z-order values, speeds, damage amounts, turret and
 * powerup settings, score factors, and collision polygons. Polygons are flat arrays of x, y vertex
 * pairs. Most fields are static final. HUD_ZINDEX, BACKGROUND_ZINDEX and ONE_PX_POLYGON are not
 * final, so code can reassign them while the game runs.
 */
package com.ixletro.data;

import com.ixletro.gamestate.GameStateManager;

public class Constants {

	/**
	 * Enable Debug logs
	 */
	public static final boolean DEBUG_MOVEMENT = false;
	public static final boolean DEBUG_COLLISION = false;
	public static final boolean DEBUG_HEALTH = false;
	public static final boolean DEBUG_WEAPONS = false;
	public static final boolean DEBUG_ENTITIES = false;
	public static final boolean DEBUG_POOL = false;
	public static final boolean DEBUG_LEVELS = false;

	public static final GameStateManager.Mode GAME_MODE = GameStateManager.Mode.DEMO;

	/**
	 * The screen is 480 by 270; the ground and right-edge polygons below are laid out against
	 * these sizes.
	 */
	public static final int SCREEN_WIDTH = 480;
	public static final int SCREEN_HEIGHT = 270;

	public static final int GROUND_HEIGHT = 38;

	// Collision Filter masks
	public static final int PLAYER_COLLISION_GROUP = 0;
	public static final int ENEMY_COLLISION_GROUP = 1;
	public static final int WORLD_COLLISION_GROUP = 2;

	// Damage Filter masks
	public static final int PLAYER_DAMAGE_GROUP = 0;
	public static final int ENEMY_DAMAGE_GROUP = 1;

	public static final float DEFAULT_GRAVITY = 30f;

	// Z indices
	public static int HUD_ZINDEX = 100;
	public static int BACKGROUND_ZINDEX = 20;

	// Plane
	public static final float MIN_PLANE_HEIGHT = 20f;

	public static final float DEFAULT_PLANE_SPEED = 100f;
	public static final float DEFAULT_PLANE_DIRECTION = 180f;
	public static final float DEFAULT_PLANE_TURN_SPEED = 90f;

	public static final float DEFAULT_PLANE_FLYING_HEALTH = 20f;

	// Collision Polygons
	public static float[] ONE_PX_POLYGON = { 0, 0, 1, 0, 1, 1, 0, 1 };

	/**
	 * Each array lists vertices in order as x then y, so its length is twice the vertex count.
	 * This one has 20 floats, which gives 10 vertices.
	 */
	public static final float[] JU88_COLLISION_POLYGON = { 73f, 4f, 66f, 0f,
			57f, 0f, 45f, 2f, 2f, 5f, 0f, 14f, 4f, 21f, 11f, 11f, 47f, 11f,
			64f, 16f };

	public static final float[] FU190_COLLISION_POLLYGON = { 0f, 1f, 0f, 7f,
			2f, 8f, 4f, 6f, 9f, 5f, 14f, 7f, 21f, 9f, 22f, 9f, 25f, 7f, 33f, 6f,
			36f, 3f, 33f, 0f, 16f, 0f, 1f, 1f };

	/**
	 * A thin strip from x 479 to 490 and y -10 to 280. It sits just past the right edge and
	 * reaches beyond the top and bottom of the 270-high screen.
	 */
	public static final float[] SCREENRIGHT_COLLISION_POLYGON = { 479f, -10f,
			479f, 280f, 490f, 280f, 490f, -10f };
	/**
	 * Spans the full 480 width, from y 0 to 35.
	 */
	public static final float[] GROUND_COLLISION_POLLYGON = { 0f, 0f, 0f, 35f,
			480f, 35f, 480f, 0f };

	public static final float[] FIFTYCAL_COLLISION_POLLYGON = { 0f, 1f, 3f, 6f,
			8f, 6f, 8f, 13f, 17f, 13f, 17f, 6f, 25f, 0f };

	/**
	 * Vertices may be negative; this bomb outline reaches one unit left of its origin.
	 */
	public static final float[] BOMB1_COLLISION_POLLYGON = { 0f, 1f, -1f, 4f,
			6f, 5f, 9f, 2f, 7f, 1f };

	public static final float[] BOMB2_COLLISION_POLLYGON = { 0f, 0f, -1f, 5f,
			9f, 5f, 11f, 1f, 8f, 0f };

	public static final float[] RADAR_COLLISION_POLLYGON = { 0f, 4f, 1f, 14f,
			16f, 31f, 13f, 18f, 13f, 14f, 18f, 12f, 18f, 4f, 13f, 3f, 8f, 0f,
			5f, 3f, 1f, 2f };

	public static final float[] STUKA_COLLISION_POLLYGON = { 0f, 5f, 19f, 4f,
			31f, 3f, 44f, 2f, 51f, 6f, 34f, 10f, 26f, 12f, 7f, 9f, 3f, 13f, 2f,
			3f };

	public static final float[] ME_109_COLLISION_POLLYGON = { 1f, 4f, 12f, 2f,
			18f, 1f, 38f, 0f, 51f, 4f, 35f, 8f, 30f, 12f, 23f, 10f, 9f, 8f, 4f,
			12f, 2f, 5f };

	public static final float[] ME_110_COLLISION_POLLYGON = { 2f, 4f, 38f, 0f,
			61f, 0f, 71f, 5f, 56f, 11f, 36f, 12f, 11f, 9f, 7f, 12f, 1f, 8f };

	// Default movement speeds of the various planes
	public static final float DEFAULT_STUKA_BOMBER_SPEED = 95f;
	public static final float DEFAULT_JU88_BOMBER_SPEED = 70f;
	public static final float DEFAULT_FIGHTER_SPEED = 100f;

	// Plane kill bonus
	public static final float DEFAULT_PLANE_KILL_BONUS = 2f;

	// Damage Done by different bullets
	public static final float DEFAULT_FIFTYCAL_BULLET_DAMAGE = 10f;
	public static final float DEFAULT_ENEMY_FIGHTER_BULLET_DAMAGE = 4f;
	public static final float DEFAULT_ENEMY_STUKA_DAMAGE = 20f;
	public static final float DEFAULT_ENEMY_BAZOOKA_DAMAGE = 10f;
	public static final float DEFAULT_ENEMY_SMALL_BOMB_DAMAGE = 10f;

	// Turret constants
	public static final float TURRET_RADIUS = 15f;

	/**
	 * Passed with each frame's delta to MovementUtils.rotateTowardsAngle by
	 * TurretRotationComponent.
	 */
	public static final float DEFAULT_TURRET_TURN_SPEED = 110f;

	public static final float DEFAULT_FIFTYCAL_BULLET_SPEED = 500f;
	public static final float DEFAULT_BOFOR_BULLET_SPEED = 400f;

	public static final float DEFAULT_BOFOR_BULLET_DAMAGE = 20f;
	public static final float DEFAULT_BOFOR_BULLET_DAMAGE_RADIUS = 20f;
	public static final float DEFAULT_BOFOR_BULLET_DAMAGE_DURATION = 0.04f;

	// Powerup Data
	public static final float DEFAULT_HEALTH_POWERUP = 30f;
	public static final float DEFAULT_POWERUP_LIFE = 25f;

	// Spitfire Data
	public static final float DEFAULT_SPITFIRE_DAMAGE = 10f;

	// Game Score Factors
	public static final float DEFAULT_PLANE_KILL_SCORE_FACTOR = 10f;
	public static final float DEFAULT_HEALTH_SCORE_FACTOR = 0.01f;
	public static final float DEFAULT_SOLDIER_KILL_SCORE_FACTOR = 2f;
}
