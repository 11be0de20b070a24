/*
 * Drives one headless game, started once before all tests, to check the splash-to-menu transition,
 * the menu's labels and music, that every public asset field of the resource manager is filled,
 * and that each effect type has a particle pool.
 */
package com.ixletro;

import static com.ixletro.HeadlessGame.run;
import static com.ixletro.HeadlessGame.stage;
import static com.ixletro.HeadlessGame.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixletro.assets.ResourceManager;
import com.ixletro.effects.EffectManager;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.screens.MenuScreen;
import com.ixletro.screens.SplashScreen;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    @BeforeClass
    public static void startGame() {
        HeadlessGame.start();
    }

    @Test
    public void splashFadesThenMenuShowsWithMusic() {
        assertTrue(HeadlessGame.game.getScreen() instanceof SplashScreen);
        // The splash must still show after 1.5 seconds, and the menu after 0.6 more (2.1 in
        // total), so the switch has to fall inside that window.
        run(1.5f);
        assertTrue(HeadlessGame.game.getScreen() instanceof SplashScreen);
        run(0.6f);
        assertTrue(HeadlessGame.game.getScreen() instanceof MenuScreen);
        assertSame(GameEntities.mMenuStage, stage());
        // List equality is order-sensitive, so the labels must appear in this order.
        assertEquals(Arrays.asList("ENDLESS A. A.", "DEMO", "(Get Full Version)", "Anti Aircraft", "START",
                "HIGHSCORES", "EXIT", "LibGDX", "ACMESOFT", "freeSFX"), texts(stage().getRoot()));
        assertTrue(HeadlessGame.playingMusic.contains(ResourceManager.mRetroAmbientMusic));
    }

    @Test
    public void everyAssetLoadsAndEveryEffectHasAPool() throws Exception {
        // getFields returns only public fields, and get(null) works only on static ones.
        for (Field field : ResourceManager.class.getFields()) {
            assertNotNull(field.getName(), field.get(null));
        }
        EffectManager.initialize();
        for (EffectManager.EffectType type : EffectManager.EffectType.values()) {
            assertNotNull(type.name(), EffectManager.mParticlePoolMap.get(type));
        }
    }
}
