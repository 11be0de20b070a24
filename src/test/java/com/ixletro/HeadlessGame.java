package com.ixletro;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.screens.MenuScreen;
import com.ixletro.ui.DefaultButton;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * Runs the real game without a window. A HeadlessApplication sets up Gdx; a GL20 whose shader and
 * program status queries answer "compiled" lets SpriteBatch, Stage and Texture be created. Input,
 * graphics, audio and net are recording stand-ins for a 960x540 window.
 */
public final class HeadlessGame {
    public static final float FRAME = 1 / 60f;

    public static EndlessAA game;
    public static InputProcessor inputProcessor;
    public static final Set<Integer> keysDown = new HashSet<>();
    public static int mouseX, mouseY;
    public static final List<String> openedUris = new ArrayList<>();
    public static final Set<Object> playingMusic = new HashSet<>();
    public static boolean exitRequested;

    private HeadlessGame() {
    }

    /** Starts EndlessAA as its launchers do: create() shows the splash screen. */
    public static EndlessAA start() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        final File prefsDir = new File("target/test-prefs-" + ProcessHandle.current().pid());
        new HeadlessApplication(new ApplicationAdapter() {
        }, config) {
            final Map<String, Preferences> mPreferences = new HashMap<>();

            @Override
            public void exit() {
                exitRequested = true;
            }

            @Override
            public Preferences getPreferences(String name) {
                return mPreferences.computeIfAbsent(name,
                        n -> new HeadlessPreferences(Gdx.files.absolute(new File(prefsDir, n).getAbsolutePath())));
            }
        };
        Gdx.app.setLogLevel(Application.LOG_NONE);
        Gdx.gl = Gdx.gl20 = stub(GL20.class, (name, args) -> {
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            return name.startsWith("glCreate") ? 1 : null;
        });
        Gdx.graphics = stub(Graphics.class, (name, args) -> {
            switch (name) {
                case "getWidth":
                case "getBackBufferWidth":
                    return 960;
                case "getHeight":
                case "getBackBufferHeight":
                    return 540;
                case "getDeltaTime":
                case "getRawDeltaTime":
                    return FRAME;
                default:
                    return null;
            }
        });
        Gdx.input = stub(Input.class, (name, args) -> {
            switch (name) {
                case "setInputProcessor":
                    inputProcessor = (InputProcessor) args[0];
                    return null;
                case "getInputProcessor":
                    return inputProcessor;
                case "isKeyPressed":
                    return keysDown.contains(args[0]);
                case "getX":
                    return mouseX;
                case "getY":
                    return mouseY;
                default:
                    return null;
            }
        });
        Gdx.net = stub(Net.class, (name, args) -> {
            if (name.equals("openURI")) {
                openedUris.add((String) args[0]);
                return true;
            }
            return null;
        });
        Gdx.audio = stub(Audio.class, (name, args) -> name.equals("newMusic") ? music() : stub(Sound.class, (n, a) -> null));
        game = new EndlessAA();
        game.create();
        return game;
    }

    private static Music music() {
        Object[] self = new Object[1];
        Music music = stub(Music.class, (name, args) -> {
            if (name.equals("play")) {
                playingMusic.add(self[0]);
            } else if (name.equals("stop") || name.equals("pause")) {
                playingMusic.remove(self[0]);
            } else if (name.equals("isPlaying")) {
                return playingMusic.contains(self[0]);
            }
            return null;
        });
        self[0] = music;
        return music;
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName();
                default:
            }
            Object result = answer.apply(method.getName(), args);
            if (result != null) {
                return result;
            }
            Class<?> returns = method.getReturnType();
            if (returns == boolean.class) return false;
            if (returns == int.class) return 0;
            if (returns == long.class) return 0L;
            if (returns == float.class) return 0f;
            if (returns == String.class) return "";
            return null;
        });
    }

    /** Renders the current screen frame by frame, as the game loop does, for the given seconds. */
    public static void run(float seconds) {
        for (float t = 0; t < seconds; t += FRAME) {
            game.getScreen().render(FRAME);
        }
    }

    /** Window pixels of a point of the 480x270 world. */
    public static int screenX(float worldX) {
        return Math.round(worldX * 2);
    }

    public static int screenY(float worldY) {
        return Math.round(540 - worldY * 2);
    }

    /** A touch down and up at a point of the 480x270 world, sent to the current input processor. */
    public static void tap(float worldX, float worldY) {
        inputProcessor.touchDown(screenX(worldX), screenY(worldY), 0, 0);
        inputProcessor.touchUp(screenX(worldX), screenY(worldY), 0, 0);
    }

    /** Taps the centre of the actor, as a player's finger would. */
    public static void press(Actor actor) {
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        tap(centre.x, centre.y);
    }

    /** Goes from the menu through START and TRAINING into a new game, as a player does. */
    public static void startTraining() {
        GameEntities.mGame.setScreen(new MenuScreen());
        press(button("START"));
        press(button("TRAINING"));
    }

    /** The entities of a type now in the game. */
    public static List<BaseObject> entities(BaseObject.EntityType type) {
        List<BaseObject> found = new ArrayList<>();
        for (Actor actor : GameEntities.mGameLayer.getChildren()) {
            if (((BaseObject) actor).mEntityType == type) {
                found.add((BaseObject) actor);
            }
        }
        return found;
    }

    /** Whether an entity of the type came into the game less than the given seconds ago. */
    public static boolean anyYoungerThan(BaseObject.EntityType type, float seconds) {
        for (BaseObject entity : entities(type)) {
            if (entity.mTimeOnStage < seconds) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the on-screen messages now shown. */
    public static List<String> messages() {
        List<String> found = new ArrayList<>();
        for (BaseObject text : entities(BaseObject.EntityType.ON_SCREEN_TEXT)) {
            found.add(text.mOnScreenTextData.mText);
        }
        return found;
    }

    /** The stage that has the input now. */
    public static Stage stage() {
        return (Stage) inputProcessor;
    }

    /** Every label's text under the group, in drawing order. */
    public static List<String> texts(Group group) {
        List<String> texts = new ArrayList<>();
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label) {
                texts.add(((Label) actor).getText().toString());
            } else if (actor instanceof Group) {
                texts.addAll(texts((Group) actor));
            }
        }
        return texts;
    }

    /** The button with this text on the stage that has the input. */
    public static DefaultButton button(String text) {
        for (Actor actor : stage().getActors()) {
            if (actor instanceof DefaultButton && texts((Group) actor).contains(text)) {
                return (DefaultButton) actor;
            }
        }
        throw new AssertionError("no button " + text + " on " + texts(stage().getRoot()));
    }
}
