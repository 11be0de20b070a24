/*
 * Android entry activity that starts the libGDX game EndlessAA in immersive full-screen mode.
 */
package com.ixletro;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Immersive mode hides the system status and navigation bars while the game runs.
        config.useImmersiveMode = true;
        initialize(new EndlessAA(), config);
    }
}
