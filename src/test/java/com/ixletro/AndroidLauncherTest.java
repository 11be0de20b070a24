/*
 * Checks under Robolectric that creating the launcher activity starts EndlessAA as the libGDX
 * application. The activity must also use sticky immersive mode, carry the game's title, use the
 * GdxTheme style and show no action bar. The shadow answers the GL 2.0 check of AndroidGraphics,
 * and the Config instruments the backend package so that Robolectric applies that shadow to its
 * classes.
 */
package com.ixletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class,
        instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    /** The JVM has no EGL: the device's GL 2.0 check is answered here. */
    @Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            // Returning true lets the backend go on building its graphics instead of stopping at
            // the GL 2.0 requirement.
            return true;
        }
    }

    @Test
    public void launcherCreatesTheGameInImmersiveMode() throws Exception {
        // try-with-resources closes the controller once the checks end, with or without a failure.
        try (ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class)) {
            AndroidLauncher activity = controller.create().get();

            // The backend sets the static Gdx.app while the activity is created, so it must be
            // this activity.
            assertSame(activity, Gdx.app);
            assertTrue(activity.getApplicationListener() instanceof EndlessAA);
            int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
            // The visibility flags form a bitmask, so only the sticky immersive bit is tested.
            assertTrue((flags & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
            assertEquals("Endless A.A.", activity.getTitle().toString());
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            // The style id is looked up by name in the app's package, and then compared with the
            // theme the manifest gives this activity.
            assertEquals(activity.getResources().getIdentifier("GdxTheme", "style", "com.ixletro"), info.getThemeResource());
            // getActionBar gives null when the activity's theme provides no action bar.
            assertEquals(null, activity.getActionBar());
        }
    }
}
