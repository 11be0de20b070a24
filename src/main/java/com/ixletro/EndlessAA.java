/*
 * Game root: on create it publishes itself globally, loads all shared assets, then shows the
 * splash screen.
 */
package com.ixletro;

import com.badlogic.gdx.Game;
import com.ixletro.assets.ResourceManager;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.screens.SplashScreen;

public class EndlessAA extends Game {

    @Override
    public void create() {
        GameEntities.mGame = this;
        // Loading must finish before any screen is built, since every asset field stays null until
        // then.
        ResourceManager.load();
        GameEntities.mSplashScreen = new SplashScreen();
        setScreen(GameEntities.mSplashScreen);
    }
}
