/*
 * Keeps the game's run state and score in static fields and drives the per-frame HUD updates. The
 * allowed moves are FINISHED to RUNNING through onStartGame, RUNNING to PAUSED and back through
 * onPauseGame and onResumeGame, and RUNNING or PAUSED to FINISHED through onGameEnd. A call from
 * the wrong state is logged and ignored, except onGameEnd, which throws. update must be called
 * each frame; only while RUNNING does it add survival time, feed turret, radar and score values to
 * the HUD, and end the game through the game screen once the destroyed radar's delay ticker fires.
 * onPointsScored adds to the score at once and queues the gain for update to show as a popup.
 */
package com.ixletro.gamestate;

import com.badlogic.gdx.Gdx;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.gameobjects.LevelManager;
import com.ixletro.gameobjects.SoundManager;
import com.ixletro.utils.LoggingUtils;
import com.ixletro.utils.SpawnUtils;
import com.ixletro.utils.TimedTicker;

public class GameStateManager {
    public static Difficulty mDifficulty;
    public static int mInitialLevel;
    public static GameState mGameState = GameState.FINISHED;
    public static Score mScore = new Score();

    /**
     * Points earned since the last "+N" popup. onPointsScored adds to it, and update clears it
     * only when it shows the popup, so gains between popups are summed.
     */
    private static float mScoreIncrease;

    public static Runtime runtime = Runtime.getRuntime();
    /**
     * Ticked each frame once the radar's health is zero; when its tick returns true, update ends
     * the game. onStartGame resets it for a new run.
     */
    private static TimedTicker mGameEndDelay = new TimedTicker(5, false);
    private static TimedTicker mScoreUpdateTicker = new TimedTicker(1);
    private static TimedTicker mRadarDestroyedTicker = new TimedTicker(1.5f, true);

    public static void update(float delta) {
        if(mGameState == GameState.RUNNING) {
            mScore.mTimeSurvived += delta;

            GameEntities.mHud.updateRunningTime(mScore.mTimeSurvived);
            if(GameEntities.mFiftyCalTurret != null && GameEntities.mFiftyCalTurret.mFiringData != null) {
                GameEntities.mHud.updateFiftyCalHeatLevel(GameEntities.mFiftyCalTurret.mFiringData.mWeaponData[0].mCurrentHeat);
            }

            if(GameEntities.mRadar != null) {
                GameEntities.mHud.updateRadarHealth(GameEntities.mRadar.mHealth);

                // While the radar is at zero health, the end delay is ticked first. The banner
                // ticker is ticked only on frames where the end delay does not fire, and it
                // decides when to show RADAR DESTROYED.
                if (GameEntities.mRadar.mHealth <= 0) {
                    if (mGameEndDelay.tick(delta)) {
                        GameEntities.mGameScreen.endGame();
                    } else if (mRadarDestroyedTicker.tick(delta)) {
                        SpawnUtils.addInfoText("RADAR DESTROYED", 130, 200, "#C9190B", .4f);
                    }
                }
            }

            if(GameEntities.mBoforTurret != null && GameEntities.mBoforTurret.mFiringData != null) {
                // The HUD ammo value is 100 minus the weapon's current heat, so a heat of 30 shows
                // as 70.
                GameEntities.mHud.updateBoforAmmoLevel(100.0f - GameEntities.mBoforTurret.mFiringData.mWeaponData[0].mCurrentHeat);
            }

            // Popups are rounded up: gains of 2.3 and 4.1 sum to 6.4 and show as +7. If the ticker
            // does not fire this frame, the total keeps growing until it does.
            if(mScoreIncrease > 0 && mScoreUpdateTicker.tick(delta)) {
                SpawnUtils.addInfoText(String.format("+%s", (int) Math.ceil(mScoreIncrease)), 50, 240);
                mScoreIncrease = 0;
            }

        }

        // Runs in every state. Memory in use is total minus free heap, integer-divided to whole
        // MiB, so 52,428,800 bytes shows as 50.
        GameEntities.mHud.updateDebugString(String.format("l:%s m:%s fps:%s",
                LevelManager.mLevel,
                String.valueOf((runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024)),
                Gdx.graphics.getFramesPerSecond()));
    }

    public static void onStartGame() {
        LoggingUtils.logDebug("GameStateManager", "onStart");

        // Starting is only allowed from FINISHED. The score and both radar tickers are reset
        // before the state flips, so the first RUNNING update starts from zero.
        if(mGameState != GameState.FINISHED) {
            Gdx.app.error("EndlessAA.GAMESTATE", "Trying to start when game is not finished");
            return;
        }

        mScore.reset();
        mGameEndDelay.reset();
        mRadarDestroyedTicker.reset(1.5f, true, 5);
        mGameState = GameState.RUNNING;
    }

    public static void onPauseGame() {
        LoggingUtils.logDebug("GameStateManager", "onPause");

        if(mGameState != GameState.RUNNING) {
            Gdx.app.error("EndlessAA.GAMESTATE", "Trying to pause when game is not running.");
            return;
        }

        // Sound effects are stopped on pause, and onResumeGame does not restart them.
        SoundManager.stopAllEffects();
        mGameState = GameState.PAUSED;
    }

    public static void onResumeGame() {
        LoggingUtils.logDebug("GameStateManager", "onResume");

        if(mGameState != GameState.PAUSED) {
            Gdx.app.error("EndlessAA.GAMESTATE", "Trying to resume when game is not paused");
            return;
        }

        mGameState = GameState.RUNNING;
    }

    public static void onGameEnd() {
        // Ending is allowed from both RUNNING and PAUSED. Ending twice throws, unlike the other
        // wrong-state calls, which are only logged.
        if(mGameState == GameState.FINISHED) {
            Gdx.app.error("GAMESTATE", "Trying to end game when the game is not running.");
            throw new IllegalStateException("Trying to end game when the game is not running.");
        }

        SoundManager.stopAllEffects();
        mGameState = GameState.FINISHED;
    }

    public static Score getScore() {
        return mScore;
    }

    public static boolean isRunning() {
        return mGameState == GameState.RUNNING;
    }

    public static boolean isPaused() {
        return mGameState == GameState.PAUSED;
    }

    public static boolean isFinished() {
        return mGameState == GameState.FINISHED;
    }

    public static float getRunningTime() {
        return mScore.mTimeSurvived;
    }

    public static void onPointsScored(float points, boolean planeKilled, boolean enemyKilled) {
        mScore.mScore += points;
        // Each kill flag counts as one. Points may be fractional because the score is a float.
        mScore.mEnemiesKilled += enemyKilled ? 1 : 0;
        mScore.mPlanesKilled += planeKilled ? 1 : 0;

        GameEntities.mHud.updateScore(mScore.mScore);
        mScoreIncrease += points;
    }

    public static void endGame() {

    }

    public static enum Mode {
        GAME,
        DEMO
    }

    public static enum GameState { RUNNING, PAUSED, FINISHED }

    public static enum Difficulty { NORMAL, HARD, DEMO, TEST }

    public static class Score {
        public float mScore = 0;
        public float mTimeSurvived = 0;
        public int mPlanesKilled = 0;
        public int mEnemiesKilled = 0;

        public void reset() {
            mScore = 0;
            mTimeSurvived = 0;
            mPlanesKilled = 0;
            mEnemiesKilled = 0;
        }
    }

}
