/*
 * Starts the game as a desktop program. It builds an LWJGL3 window configuration with a title,
 * then hands a new EndlessAA to an Lwjgl3Application, which opens the window and runs the game in
 * it.
 */
package com.ixletro;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        // The 480x270 game world, doubled.
        config.setWindowedMode(960, 540);
        config.setTitle("Endless A.A.");
        new Lwjgl3Application(new EndlessAA(), config);
    }
}
