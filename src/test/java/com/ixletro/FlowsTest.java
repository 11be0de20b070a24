/*
 * Drives the real game without a window through its menu, pause, game over, high score, link and
 * exit flows. It taps buttons and sends keys to whichever stage holds the input, then checks
 * screens, stages, label texts, game state and stored scores. Game state lives in statics of
 * GameStateManager and GameEntities, which all tests share. Before each test any unfinished game
 * is ended, the highscores preferences are emptied and a new MenuScreen is shown, so every test
 * starts like a fresh install on the menu.
 */
package com.ixletro;

import static com.ixletro.HeadlessGame.button;
import static com.ixletro.HeadlessGame.game;
import static com.ixletro.HeadlessGame.inputProcessor;
import static com.ixletro.HeadlessGame.press;
import static com.ixletro.HeadlessGame.run;
import static com.ixletro.HeadlessGame.stage;
import static com.ixletro.HeadlessGame.startTraining;
import static com.ixletro.HeadlessGame.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.ixletro.data.HighScores;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.gamestate.GameStateManager;
import com.ixletro.screens.GameOverScreen;
import com.ixletro.screens.HighScoresScreen;
import com.ixletro.screens.LevelSelectScreen;
import com.ixletro.screens.MenuScreen;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class FlowsTest {

    @BeforeClass
    public static void startGame() {
        // The application and its Gdx services are built once, and every test of the class reuses
        // them.
        HeadlessGame.start();
    }

    @Before
    public void freshInstallOnTheMenu() {
        // The guard is needed because onGameEnd throws IllegalStateException on a finished game,
        // as the last test shows.
        if (!GameStateManager.isFinished()) {
            GameEntities.mGameScreen.endGame();
        }
        Gdx.app.getPreferences("highscores").clear();
        // clear only changes the preferences in memory; flush writes the emptied set to its file.
        Gdx.app.getPreferences("highscores").flush();
        game.setScreen(new MenuScreen());
    }

    /**
     * Looks only at the stage's top-level actors, not inside groups, and fails the test when no
     * label has exactly this text.
     */
    private static Label label(String text) {
        for (Actor actor : stage().getActors()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
                return (Label) actor;
            }
        }
        throw new AssertionError("no label " + text);
    }

    @Test
    public void startShowsTheBriefingWithTrainingAndBackOnly() {
        // The menu is kept so the test can show that BACK builds a new MenuScreen while the menu
        // stage object is reused.
        MenuScreen menu = GameEntities.mMenuScreen;
        press(button("START"));
        assertTrue(game.getScreen() instanceof LevelSelectScreen);
        // Labels come in drawing order, so the briefing comes first and the button labels follow
        // it.
        List<String> texts = texts(stage().getRoot());
        assertTrue(texts.get(0).startsWith("WELCOME SOLDIER,"));
        assertEquals(Arrays.asList("TRAINING", "BACK"), texts.subList(1, texts.size()));
        press(button("BACK"));
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertNotSame(menu, game.getScreen());
        assertSame(GameEntities.mMenuStage, stage());
    }

    @Test
    public void escapeOrBackPausesTheGameWhichResumesOrQuits() {
        startTraining();
        run(1);
        // The key goes straight to the game's input processor, as the platform would deliver it;
        // the pause menu stage then takes the input.
        inputProcessor.keyDown(Input.Keys.ESCAPE);
        assertTrue(GameStateManager.isPaused());
        assertSame(GameEntities.mPauseMenuStage, stage());
        assertEquals(Arrays.asList("QUIT", "RESUME"), texts(stage().getRoot()));
        float time = GameStateManager.getRunningTime();
        // Frames still render while paused, but the running time must not move, hence the zero
        // tolerance.
        run(1);
        assertEquals(time, GameStateManager.getRunningTime(), 0);

        press(button("RESUME"));
        assertTrue(GameStateManager.isRunning());
        assertSame(GameEntities.mGameInputProcessor, inputProcessor);
        run(1);
        // The 0.05 tolerance covers run's float loop, which can render one frame more than the
        // seconds asked.
        assertEquals(time + 1, GameStateManager.getRunningTime(), 0.05f);

        // The Android BACK key pauses the game just as ESCAPE does.
        inputProcessor.keyDown(Input.Keys.BACK);
        assertTrue(GameStateManager.isPaused());
        press(button("QUIT"));
        assertTrue(GameStateManager.isFinished());
        assertTrue(game.getScreen() instanceof GameOverScreen);
    }

    @Test
    public void gameOverShowsTheStatsAndDoneStoresTheEditedName() {
        startTraining();
        run(10.2f);
        // The game over screen then shows the total as 500 and one plane destroyed, and 10.2
        // seconds shows as 0:10 because the seconds are truncated.
        GameStateManager.onPointsScored(490.6f, true, false);
        GameEntities.mGameScreen.endGame();
        assertEquals(Arrays.asList("GAME OVER!", "PLANES DESTROYED:   1", "TIME SURVIVED:   0:10 minutes",
                "TOTAL SCORE:   500", "ENTER NAME:", "DONE"), texts(stage().getRoot()));
        TextField name = textField(stage().getRoot());
        // The default name is built with the same d_M pattern and today's date, so it matches on
        // whatever day the test runs.
        assertEquals("PRIVATE " + new SimpleDateFormat("d_M").format(new Date()), name.getText());

        // Tapping focuses the field. END puts the cursor at the end, and twenty backspaces exceed
        // the longest default name (for example "PRIVATE 31_12" has 13 characters), so it is
        // erased fully before ACE is typed.
        press(name);
        stage().keyDown(Input.Keys.END);
        for (int i = 0; i < 20; i++) {
            stage().keyTyped('\b');
        }
        for (char c : "ACE".toCharArray()) {
            stage().keyTyped(c);
        }
        press(button("DONE"));
        assertTrue(game.getScreen() instanceof MenuScreen);
        HighScores.Score stored = HighScores.getScores().mScoreList.get(0);
        assertEquals("ACE", stored.mName);
        assertEquals(500, stored.mScore);
    }

    /**
     * Depth-first search; a matching nested group is searched twice, once to test it and once to
     * return its field.
     */
    private static TextField textField(Group group) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof TextField) {
                return (TextField) actor;
            } else if (actor instanceof Group && textField((Group) actor) != null) {
                return textField((Group) actor);
            }
        }
        return null;
    }

    @Test
    public void highScoresListTheTenBestFirstAndBackReturns() {
        press(button("HIGHSCORES"));
        assertTrue(game.getScreen() instanceof HighScoresScreen);
        assertEquals(Arrays.asList("HIGHSCORES", "BACK"), texts(stage().getRoot()));
        press(button("BACK"));
        assertTrue(game.getScreen() instanceof MenuScreen);

        // Twelve scores from 100 to 1200 are stored. Only the ten best, 1200 down to 300, are
        // listed, so 100 and 200 drop out.
        for (int score = 100; score <= 1200; score += 100) {
            HighScores.storeScore("P" + score, score);
        }
        press(button("HIGHSCORES"));
        List<String> rows = texts(stage().getRoot());
        assertEquals(Arrays.asList("HIGHSCORES", "P1200 : 1200", "P1100 : 1100", "P1000 : 1000", "P900 : 900",
                "P800 : 800", "P700 : 700", "P600 : 600", "P500 : 500", "P400 : 400", "P300 : 300", "BACK"), rows);
        // Stage y grows upward, so the best score sits higher on the screen.
        assertTrue(label("P1200 : 1200").getY() > label("P300 : 300").getY());
    }

    @Test
    public void highScoresKeepTiesInArrivalOrderAndDropTheEleventh() {
        // On an empty table, each of the first ten stores returns false; the stores after them
        // return true.
        for (int i = 0; i < 10; i++) {
            assertFalse(HighScores.storeScore("FIRST" + i, 100));
        }
        // LATE ties with ten earlier 100s, and ties keep arrival order, so LATE is last. BEST at
        // 101 then goes first and pushes both LATE and FIRST9 out, leaving FIRST0 to FIRST8 behind
        // it.
        assertTrue(HighScores.storeScore("LATE", 100));
        assertTrue(HighScores.storeScore("BEST", 101));
        List<HighScores.Score> list = HighScores.getScores().mScoreList;
        assertEquals(10, list.size());
        assertEquals("BEST", list.get(0).mName);
        assertEquals("FIRST0", list.get(1).mName);
        assertEquals("FIRST8", list.get(9).mName);
    }

    @Test
    public void linksOpenTheirPagesAndExitEndsTheApplication() {
        // Each link label opens its page through Gdx.net, which the headless game records in
        // order.
        for (String link : Arrays.asList("LibGDX", "ACMESOFT", "freeSFX", "(Get Full Version)")) {
            press(label(link));
        }
        assertEquals(Arrays.asList("https://libgdx.badlogicgames.com/", "http://www.acmesoft.example",
                "http://www.freesfx.co.uk", "http://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER"),
                HeadlessGame.openedUris);

        // EXIT ends the process: a security manager stops that here and reports the status.
        int[] status = {-1};
        // checkPermission allows everything, so only the exit is stopped; checkExit keeps the
        // status code and throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            press(button("EXIT"));
            fail("EXIT did not end the process");
        } catch (RuntimeException expected) {
            // The SecurityException reaches the test as the cause of a RuntimeException, and the
            // status must be 0.
            assertTrue(expected.getCause() instanceof SecurityException);
            assertEquals(0, status[0]);
        } finally {
            // Removed in finally so that later tests and the JVM itself can exit normally.
            System.setSecurityManager(null);
        }
        // The application's exit was also requested, before the process exit was stopped.
        assertTrue(HeadlessGame.exitRequested);
    }

    @Test
    public void gameStateChangesOnlyFromTheStatesThatAllowThem() {
        startTraining();
        run(1);
        // Starting again while running does nothing: the running time stays near 1 second instead
        // of restarting.
        GameStateManager.onStartGame();
        assertEquals(1, GameStateManager.getRunningTime(), 0.05f);
        GameStateManager.onResumeGame();
        assertTrue(GameStateManager.isRunning());

        GameEntities.mGameScreen.endGame();
        // On a finished game, pause and resume change nothing.
        GameStateManager.onPauseGame();
        GameStateManager.onResumeGame();
        assertTrue(GameStateManager.isFinished());
        try {
            // Ending a finished game is refused with IllegalStateException, and the state stays
            // finished.
            GameStateManager.onGameEnd();
            fail("a finished game ended again");
        } catch (IllegalStateException expected) {
            assertTrue(GameStateManager.isFinished());
        }
    }
}
