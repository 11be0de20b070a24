/*
 * Plays the game without a window in its training and test difficulties. It checks the battlefield
 * set-up and level progress, both turrets' aiming, firing and heat, each enemy's weapon, power-up
 * crates, the radio call, damage and repair, and the game ending when the radar is lost. Before
 * each test MathUtils.random is seeded with 7, any unfinished game is ended and training is
 * started through the menu, so random choices repeat from run to run. Time passes only through
 * run, which renders the current screen in 1/60 second frames. Touches and keys go straight to the
 * game's input processor, in window pixels converted from the 480x270 world.
 */
package com.ixletro;

import static com.ixletro.HeadlessGame.FRAME;
import static com.ixletro.HeadlessGame.anyYoungerThan;
import static com.ixletro.HeadlessGame.entities;
import static com.ixletro.HeadlessGame.game;
import static com.ixletro.HeadlessGame.inputProcessor;
import static com.ixletro.HeadlessGame.messages;
import static com.ixletro.HeadlessGame.run;
import static com.ixletro.HeadlessGame.screenX;
import static com.ixletro.HeadlessGame.screenY;
import static com.ixletro.HeadlessGame.startTraining;
import static com.ixletro.HeadlessGame.tap;
import static com.ixletro.HeadlessGame.texts;
import static com.ixletro.gameobjects.BaseObject.EntityType.BAZOOKA_BULLET;
import static com.ixletro.gameobjects.BaseObject.EntityType.BOFOR_BULLET;
import static com.ixletro.gameobjects.BaseObject.EntityType.BOMB1;
import static com.ixletro.gameobjects.BaseObject.EntityType.BOFOR_GUN;
import static com.ixletro.gameobjects.BaseObject.EntityType.EXPLOSION;
import static com.ixletro.gameobjects.BaseObject.EntityType.FIFTYCAL_BULLET;
import static com.ixletro.gameobjects.BaseObject.EntityType.FIFTYCAL_GUN;
import static com.ixletro.gameobjects.BaseObject.EntityType.FU190_FIGHTER;
import static com.ixletro.gameobjects.BaseObject.EntityType.GROUND;
import static com.ixletro.gameobjects.BaseObject.EntityType.INGAME_BUTTON;
import static com.ixletro.gameobjects.BaseObject.EntityType.JU88_BOMBER;
import static com.ixletro.gameobjects.BaseObject.EntityType.ME109_FIGHTER;
import static com.ixletro.gameobjects.BaseObject.EntityType.ME110_BOMBER;
import static com.ixletro.gameobjects.BaseObject.EntityType.PARACHUTE;
import static com.ixletro.gameobjects.BaseObject.EntityType.PARATROOPER;
import static com.ixletro.gameobjects.BaseObject.EntityType.POWERUP_CRATE;
import static com.ixletro.gameobjects.BaseObject.EntityType.RADAR;
import static com.ixletro.gameobjects.BaseObject.EntityType.SCOUT_PLANE;
import static com.ixletro.gameobjects.BaseObject.EntityType.SPITFIRE_FIGHTER;
import static com.ixletro.gameobjects.BaseObject.EntityType.STUKA_BOMBER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.ixletro.assets.ResourceManager;
import com.ixletro.components.FiringComponent;
import com.ixletro.components.MovementComponent;
import com.ixletro.data.SpawnParams;
import com.ixletro.data.SpawnParams.Ju88BomberVariant;
import com.ixletro.data.SpawnParams.Me110Variant;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.gameobjects.LevelManager;
import com.ixletro.gameobjects.PowerUpManager;
import com.ixletro.gamestate.GameStateManager;
import com.ixletro.screens.GameOverScreen;
import com.ixletro.screens.GameScreen;
import com.ixletro.utils.MovementUtils;
import com.ixletro.utils.SpawnUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    @BeforeClass
    public static void startGame() {
        HeadlessGame.start();
    }

    @Before
    public void newTrainingGame() {
        // Seeded before the game starts, so the spawns and variants the new game draws are the
        // same on every run.
        MathUtils.random.setSeed(7);
        if (!GameStateManager.isFinished()) {
            GameEntities.mGameScreen.endGame();
        }
        startTraining();
    }

    /**
     * Asserts that exactly one entity of the type is in the game layer and returns it; a failure
     * message names the type.
     */
    private static BaseObject only(BaseObject.EntityType type) {
        assertEquals(type.name(), 1, entities(type).size());
        return entities(type).get(0);
    }

    /** Drags the joystick from its centre towards the point, as a thumb does. */
    private static void aimJoystickAt(float x, float y) {
        // The stick's centre is at world 45,45. The drag lands 30 units from it in the direction
        // from the turret to the target.
        BaseObject turret = GameEntities.mFiftyCalTurret;
        float angle = MovementUtils.angleBetPoints(turret.getStageX(), turret.getStageY(), x, y);
        Vector2 stick = MovementUtils.pointAtDistance(45, 45, angle, 30);
        inputProcessor.touchDragged(screenX(stick.x), screenY(stick.y), 0);
    }

    @Test
    public void trainingBuildsTheBattlefieldAndItsLevelsSpawnEnemiesAndAdvance() {
        assertTrue(game.getScreen() instanceof GameScreen);
        assertSame(GameStateManager.Difficulty.DEMO, GameStateManager.mDifficulty);
        assertTrue(GameStateManager.isRunning());
        assertSame(GameEntities.mGameInputProcessor, inputProcessor);
        // Each fixed piece exists once, and each turret is a child of its gun entity.
        only(GROUND);
        only(RADAR);
        assertSame(GameEntities.mFiftyCalTurret.getParent(), only(FIFTYCAL_GUN));
        assertSame(GameEntities.mBoforTurret.getParent(), only(BOFOR_GUN));
        assertSame(GameEntities.mHudLayer, GameEntities.mLeftJoyStick.getParent());
        assertTrue(texts(GameEntities.mHud).contains("SCORE: 0"));
        // The ambient track counts as playing because the headless music records play, stop and
        // pause calls.
        assertTrue(HeadlessGame.playingMusic.contains(ResourceManager.mBattlefieldAmbient));

        // By 5.1 seconds one scout has spawned, and the HUD shows the time truncated to 0:05.
        run(5.1f);
        assertEquals(1, entities(SCOUT_PLANE).size());
        assertTrue(texts(GameEntities.mHud).contains("TIME: 0:05"));
        assertEquals(0, LevelManager.mLevel);
        // At 61.1 seconds in all, training has moved on to level 1 and is still running.
        run(56);
        assertEquals(1, LevelManager.mLevel);
        assertTrue(GameStateManager.isRunning());
    }

    @Test
    public void joystickTurnsTheMachineGunWhichFiresUntilItOverheats() {
        BaseObject turret = GameEntities.mFiftyCalTurret;
        FiringComponent.WeaponData gun = turret.mFiringData.mWeaponData[0];
        run(1);
        // A touch at the stick centre, then a drag 40 units straight up from 45,45 to 45,85, gives
        // 90 degrees.
        inputProcessor.touchDown(screenX(45), screenY(45), 0, 0);
        inputProcessor.touchDragged(screenX(45), screenY(85), 0);
        assertEquals(90, turret.getRotation(), 0.01f);
        // The muzzle sits at the end of the barrel, about 15 units out from the pivot.
        Vector2 pivot = turret.localToStageCoordinates(new Vector2(turret.getOriginX(), turret.getOriginY()));
        // The weapon's firing position is in stage coordinates and must lie 15 units from the
        // pivot, give or take 3.
        assertEquals(15, pivot.dst(gun.mX, gun.mY), 3);
        run(0.5f);
        assertFalse(entities(FIFTYCAL_BULLET).isEmpty());
        for (BaseObject bullet : entities(FIFTYCAL_BULLET)) {
            // Each bullet flies within 15 degrees of the gun's 90 degree aim.
            assertEquals(90, bullet.getRotation(), 15);
        }

        // Counting on from the 0.5 seconds already fired, the gun keeps firing frame by frame
        // until its heat reaches 100, which takes about 2 seconds in all.
        float firing = 0.5f;
        while (gun.mCurrentHeat < 100) {
            run(FRAME);
            firing += FRAME;
        }
        assertEquals(2, firing, 0.3f);
        run(0.1f);
        assertTrue(messages().contains("OVERHEAT"));
        // Locked out: no new bullet leaves the gun while it is too hot.
        run(0.4f);
        // Over 0.4 seconds no bullet is under 0.35 seconds old, so none was fired in the last 0.35
        // seconds of that time.
        assertFalse(anyYoungerThan(FIFTYCAL_BULLET, 0.35f));
        // Cooled down, it fires again.
        run(0.3f);
        // A bullet under 0.3 seconds old shows firing has started again within the last 0.3
        // seconds.
        assertTrue(anyYoungerThan(FIFTYCAL_BULLET, 0.3f));

        inputProcessor.touchUp(screenX(45), screenY(85), 0, 0);
        // Lifting the finger off the stick stops the firing.
        assertFalse(gun.mIsFiring);

        // On the desktop: SPACE held, the stick follows the mouse, 70 units to its left.
        HeadlessGame.keysDown.add(Input.Keys.SPACE);
        HeadlessGame.mouseX = screenX(115);
        HeadlessGame.mouseY = screenY(85);
        inputProcessor.keyDown(Input.Keys.SPACE);
        assertEquals(90, turret.getRotation(), 0.01f);
        inputProcessor.mouseMoved(screenX(155), screenY(85));
        assertEquals(45, turret.getRotation(), 0.01f);
        assertTrue(gun.mIsFiring);
        HeadlessGame.keysDown.clear();
        // Releasing SPACE stops the firing.
        inputProcessor.keyUp(Input.Keys.SPACE);
        assertFalse(gun.mIsFiring);
    }

    @Test
    public void tapInTheSkyTurnsTheBoforsWhichFiresAShellThatBurstsThere() {
        BaseObject turret = GameEntities.mBoforTurret;
        // A tap at 300,200 in the sky gives the Bofors its target.
        tap(300, 200);
        float aim = MovementUtils.angleBetPoints(turret.getStageX(), turret.getStageY(), 300, 200);
        Vector2 burst = null;
        boolean fired = false;
        // Up to 180 frames, 3 seconds, until an explosion appears; its centre counts as the burst
        // point.
        for (int frame = 0; frame < 180 && burst == null; frame++) {
            run(FRAME);
            // Latched, because the shell may have burst and gone before a later frame checks for
            // it.
            fired |= !entities(BOFOR_BULLET).isEmpty();
            for (BaseObject explosion : entities(EXPLOSION)) {
                burst = new Vector2(explosion.getX() + explosion.getWidth() / 2, explosion.getY() + explosion.getHeight() / 2);
            }
        }
        assertEquals(aim, turret.getRotation(), 4);
        assertTrue(fired);
        assertNotNull(burst);
        // The shell bursts within 8 units of the tapped point.
        assertEquals(300, burst.x, 8);
        assertEquals(200, burst.y, 8);

        // At 10 frames a second a turn step is larger than the angle left; the turret stops on it.
        tap(410, 112);
        for (int frame = 0; frame < 20; frame++) {
            // render is called directly to get a 0.1 second frame, which run cannot give.
            game.getScreen().render(0.1f);
        }
        aim = MovementUtils.angleBetPoints(turret.getStageX(), turret.getStageY(), 410, 112);
        assertEquals(aim, turret.getRotation(), 4);
    }

    @Test
    public void aScoutShotDownCrashesScoresAndShowsThePoints() {
        // Spawns a scout with no spawn parameters.
        SpawnUtils.spawnEntityType(SCOUT_PLANE, null);
        BaseObject scout = only(SCOUT_PLANE);
        // Holding the touch at the stick centre lets each frame's drag aim and fire the machine
        // gun.
        inputProcessor.touchDown(screenX(45), screenY(45), 0, 0);
        boolean crashed = false;
        // Up to 600 frames, 10 seconds, while the scout is still on the stage.
        for (int frame = 0; frame < 600 && scout.getParent() != null; frame++) {
            // The aim moves to the scout's centre every frame because the scout keeps moving.
            aimJoystickAt(scout.getX() + scout.getWidth() / 2, scout.getY() + scout.getHeight() / 2);
            run(FRAME);
            // Latched, because the crashing scout is later removed from the stage.
            crashed |= scout.mMovementData.mMovementType == MovementComponent.MovementData.MovementType.CRASH;
        }
        assertTrue(crashed);
        assertTrue(entities(SCOUT_PLANE).isEmpty());
        assertTrue(GameStateManager.getScore().mPlanesKilled >= 1);
        assertTrue(GameStateManager.getScore().mScore >= 10);
        run(1);
        // A points message such as "+12" appears; the message list is shown if the check fails.
        assertTrue(messages().toString(), messages().stream().anyMatch(text -> text.matches("\\+\\d+")));
        // The HUD shows the score rounded to a whole number.
        assertTrue(texts(GameEntities.mHud).contains("SCORE: " + Math.round(GameStateManager.getScore().mScore)));
    }

    @Test
    public void eachEnemyAttacksWithItsWeapon() {
        // Each row gives an enemy type, its variant or null, and the entity type its attack
        // creates.
        Object[][] kinds = {
                {FU190_FIGHTER, null, FIFTYCAL_BULLET},
                {ME109_FIGHTER, null, FIFTYCAL_BULLET},
                {STUKA_BOMBER, null, BOMB1},
                {JU88_BOMBER, Ju88BomberVariant.SMALL_BOMBS, BOMB1},
                {JU88_BOMBER, Ju88BomberVariant.PARATROOPER, PARATROOPER},
                {JU88_BOMBER, Ju88BomberVariant.BAZOOKA_PARATROOPER, PARATROOPER},
                {ME110_BOMBER, Me110Variant.BOFOR, BOFOR_BULLET},
                {ME110_BOMBER, Me110Variant.ROCKET, BAZOOKA_BULLET},
        };
        for (Object[] kind : kinds) {
            // Each kind gets a new seeded training game, so shots left by earlier kinds are not
            // counted.
            newTrainingGame();
            SpawnParams params = new SpawnParams();
            // Only the field whose enum matches the variant is set; the other stays null.
            params.mJu88BomberVariant = kind[1] instanceof Ju88BomberVariant ? (Ju88BomberVariant) kind[1] : null;
            params.mMe110Variant = kind[1] instanceof Me110Variant ? (Me110Variant) kind[1] : null;
            SpawnUtils.spawnEntityType((BaseObject.EntityType) kind[0], params);
            BaseObject.EntityType weapon = (BaseObject.EntityType) kind[2];
            List<BaseObject> shots = entities(weapon);
            // Up to 300 frames, 5 seconds, until the first shot of the expected type appears.
            for (int frame = 0; frame < 300 && shots.isEmpty(); frame++) {
                run(FRAME);
                shots = entities(weapon);
            }
            String name = kind[0] + " " + kind[1];
            assertFalse(name, shots.isEmpty());
            // Enemy shots belong to collision group 1.
            assertEquals(name, 1, shots.get(0).mCollisionGroup);
            if (weapon == PARATROOPER) {
                // A paratrooper hangs from the only parachute in the game.
                assertSame(name, only(PARACHUTE), shots.get(0).mMovementData.mCarrier);
                // The plain paratrooper variant must carry the machine gun; the bazooka variant
                // carries the bazooka.
                FiringComponent.WeaponType arms = kind[1] == Ju88BomberVariant.PARATROOPER
                        ? FiringComponent.WeaponType.FIFTYCAL : FiringComponent.WeaponType.BAZOOKA;
                assertSame(name, arms, shots.get(0).mEnemyAttackData.mWeaponType);
            }
        }
    }

    @Test
    public void shotCratesGiveTheirPowerUpsAndTheRadioCallsInSpitfires() {
        BaseObject radar = GameEntities.mRadar;
        // Radar health is lowered to 50 so that a repair can raise it.
        radar.mHealth = 50;
        FiringComponent.WeaponData machineGun = GameEntities.mFiftyCalTurret.mFiringData.mWeaponData[0];
        FiringComponent.WeaponData bofors = GameEntities.mBoforTurret.mFiringData.mWeaponData[0];
        // The original rates are kept to measure what the crates change.
        float cooling = machineGun.mCooldownRate, overheat = bofors.mOverheatRate;
        // One crate per power-up type, each alone in the game and shot before the next spawns.
        for (PowerUpManager.PowerUpType type : PowerUpManager.PowerUpType.values()) {
            SpawnParams params = new SpawnParams();
            params.mPowerUpType = type;
            SpawnUtils.spawnEntityType(POWERUP_CRATE, params);
            BaseObject crate = only(POWERUP_CRATE);
            // Each crate comes down on a parachute.
            assertSame(only(PARACHUTE), crate.mMovementData.mCarrier);
            run(0.5f);
            // A group 0 bullet with damage 10 is fired straight up from 5 units below the crate,
            // 0.5 seconds after it spawned.
            SpawnUtils.addFiftyCalBullet(0, crate.getX() + 5, crate.getY() - 5, 90, 10);
            run(0.1f);
            assertTrue(type.name(), entities(POWERUP_CRATE).isEmpty());
        }
        // The repair crate raises the radar from 50 to 80.
        assertEquals(80, radar.mHealth, 0.01f);
        // One crate adds 5 to the machine gun's cooldown rate, and another cuts the Bofors
        // overheat rate to three quarters.
        assertEquals(cooling + 5, machineGun.mCooldownRate, 0.01f);
        assertEquals(overheat * 0.75f, bofors.mOverheatRate, 0.01f);
        assertTrue(messages().containsAll(Arrays.asList("REPAIRED", "COOLING IMPROVED", "AMMO INCREASED")));

        // After the crates, one radio button is in the game; tapping its centre removes it.
        BaseObject radio = only(INGAME_BUTTON);
        tap(radio.getX() + radio.getWidth() / 2, radio.getY() + radio.getHeight() / 2);
        assertTrue(entities(INGAME_BUTTON).isEmpty());
        assertTrue(messages().contains("AIR SUPPORT INBOUND"));
        run(1);
        assertEquals(1, entities(SPITFIRE_FIGHTER).size());
        // The Spitfire flies on the player's side, collision group 0.
        assertEquals(0, entities(SPITFIRE_FIGHTER).get(0).mCollisionGroup);
    }

    @Test
    public void fireDamagesRadarAndGunsWhichRepairAndTheRadarsLossEndsTheGame() {
        BaseObject radar = GameEntities.mRadar;
        // A group 1 bullet with damage 4, fired straight down onto the radar, lowers its health
        // from 100 to 96.
        SpawnUtils.addFiftyCalBullet(1, radar.getX() + 9, radar.getY() + 18, 270, 4);
        run(2 * FRAME);
        assertEquals(96, radar.mHealth, 0.01f);
        assertTrue(messages().contains("TAKING FIRE"));

        BaseObject turret = GameEntities.mFiftyCalTurret;
        // A 20 damage bullet on the machine gun leaves it damaged.
        SpawnUtils.addFiftyCalBullet(1, turret.getStageX() + 5, turret.getStageY() + 10, 270, 20);
        run(2 * FRAME);
        assertTrue(messages().contains("DAMAGED"));
        // A damaged gun does not fire.
        inputProcessor.touchDown(screenX(45), screenY(45), 0, 0);
        inputProcessor.touchDragged(screenX(45), screenY(85), 0);
        // The stick points up for 0.5 seconds, yet no bullet appears.
        run(0.5f);
        assertTrue(entities(FIFTYCAL_BULLET).isEmpty());
        // 4.1 seconds after the hit, the gun is back at 1000 health and says REPAIRED.
        run(3.6f);
        assertEquals(1000, turret.mHealth, 0.01f);
        assertTrue(messages().contains("REPAIRED"));
        run(0.2f);
        // Once repaired, it fires again within 0.2 seconds.
        assertFalse(entities(FIFTYCAL_BULLET).isEmpty());
        inputProcessor.touchUp(screenX(45), screenY(85), 0, 0);

        // A 200 damage bullet destroys the radar, which leaves the game.
        SpawnUtils.addFiftyCalBullet(1, radar.getX() + 9, radar.getY() + 18, 270, 200);
        run(2 * FRAME);
        assertTrue(entities(RADAR).isEmpty());
        run(1);
        assertTrue(messages().contains("RADAR DESTROYED"));
        // The game screen stays for 4.8 seconds after the hit, and by 5.1 seconds the game over
        // screen has replaced it.
        run(3.8f);
        assertTrue(game.getScreen() instanceof GameScreen);
        run(0.3f);
        assertTrue(game.getScreen() instanceof GameOverScreen);
        assertTrue(GameStateManager.isFinished());
    }

    @Test
    public void levelsRunTheirSpawnsAndAdvanceAfterTheirDurationUntilTheLast() {
        // Training ends and a TEST difficulty game is put on screen directly, without the menu.
        GameEntities.mGameScreen.endGame();
        GameStateManager.mDifficulty = GameStateManager.Difficulty.TEST;
        GameEntities.mGameScreen = new GameScreen();
        game.setScreen(GameEntities.mGameScreen);

        // At 1.9 seconds the game is still on level 0 with two scouts and no Stuka; by 2.1 seconds
        // it is on level 1.
        run(1.9f);
        assertEquals(0, LevelManager.mLevel);
        assertEquals(2, entities(SCOUT_PLANE).size());
        assertTrue(entities(STUKA_BOMBER).isEmpty());
        run(0.2f);
        assertEquals(1, LevelManager.mLevel);
        // The last level is never passed, and its unlimited spawn keeps coming.
        run(9);
        assertEquals(1, LevelManager.mLevel);
        // After 9 more seconds an ME109 less than 1.1 seconds old shows the spawns still coming.
        assertTrue(anyYoungerThan(ME109_FIGHTER, 1.1f));
    }

    @Test
    public void damageFollowsTheGroupsAndLandingTroopsSurviveTheGround() {
        BaseObject radar = GameEntities.mRadar;
        // The radar takes none of the group 0 bullet's 50 damage, only the falling bomb's 10, so
        // it goes from 100 to 90.
        SpawnUtils.addFiftyCalBullet(0, radar.getX() + 9, radar.getY() + 18, 270, 50);
        SpawnUtils.addBomb1(radar.getX() + 4, radar.getY() + 22, 0, new Vector2(0, -20), 10);
        run(4 * FRAME);
        assertEquals(90, radar.mHealth, 0.01f);

        SpawnParams params = new SpawnParams();
        params.mX = 100;
        params.mY = 60;
        // A gunner paratrooper is placed at 100,60.
        params.mParatrooperType = SpawnParams.ParatrooperType.GUNNER;
        SpawnUtils.spawnEntityType(PARATROOPER, params);
        BaseObject trooper = only(PARATROOPER);
        // Within 3 seconds it lands on the ground with 5 health, and its parachute is gone.
        run(3);
        assertSame(MovementComponent.MovementData.MovementType.GROUNDED, trooper.mMovementData.mMovementType);
        assertEquals(5, trooper.mHealth, 0.01f);
        assertTrue(entities(PARACHUTE).isEmpty());
    }
}
