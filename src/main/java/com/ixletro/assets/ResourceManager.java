/*
 * Central static store of the game's assets. load() reads one texture atlas and looks up named
 * regions in it, loads standalone UI textures from PNG files, makes three differently scaled
 * copies of one bitmap font, and opens sound effects and streamed music from internal files. Every
 * field is a public static reference that stays null until load() runs, and other code reads the
 * fields directly after that.
 */
package com.ixletro.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ResourceManager {

    public static TextureRegion mBazookaGunTexture;


    /**
     * Music objects stream from their file and suit long or looping tracks, while Sound objects
     * are decoded fully into memory for short effects that replay often.
     */
    public static Music mRetroAmbientMusic;
    public static Sound mBellSound;
    public static Sound mButtonClickSound;

    public static Texture mButtonUpTexture;
    public static Texture mButtonDownTexture;

    /**
     * Every TextureRegion field below references an area of this atlas's texture rather than
     * owning pixels, so the atlas must stay loaded while any region is drawn.
     */
    public static TextureAtlas mTextureAtlas;
    public static TextureRegion mFu190Texture;
    public static TextureRegion mJu88Texture;
    public static TextureRegion mStukaTexture;

    public static TextureRegion mMe109Texture;
    public static TextureRegion mSpitfireTexture;
    public static TextureRegion mMe110Texture;

    public static TextureRegion mBomb1Texture;
    public static TextureRegion mBomb2Texture;
    public static TextureRegion mBackGround1Texture;
    public static TextureRegion mParachuteTexture;

    public static TextureRegion mParatrooper1Texture;
    public static TextureRegion mParatrooperGunTexture;
    public static TextureRegion mBazookaBulletTexture;
    public static TextureRegion mAirSupportCrateTexture;
    public static TextureRegion mAmmoCrateTexture;

    public static TextureRegion mCoolingCrateTexture;
    public static TextureRegion mSplashTexture;
    public static TextureRegion mWhitePixel;
    public static TextureRegion mRadioCallButtonImage;
    public static TextureRegion mRadarTexture;
    public static TextureRegion mHealthCrateTexture;

    /**
     * Standalone textures, each loaded from its own PNG rather than from the atlas.
     */
    public static Texture mHealthIcon;
    public static Texture mAmmoIcon;
    public static Texture mHeatIcon;
    public static Sound mMachineGunSound;
    public static Sound mPlane1Sound;
    public static Sound mPlane2Sound;
    public static Sound mArtilerySound;
    public static Sound mExplosion1Sound;
    public static Sound mExplosionBigSound;
    public static Sound mExplosionMiniSound;
    /**
     * Scene2d image actors wrapping the button textures; a scene2d actor has at most one parent,
     * so each instance can be shown in only one place at a time.
     */
    public static Image mButtonDownImage;
    public static Image mButtonUpImage;

    /**
     * Three BitmapFont objects from the same font file that differ only in the scale set in
     * load().
     */
    public static BitmapFont mPixelFontLarge;
    public static BitmapFont mPixelFontMedium;
    public static BitmapFont mPixelFontSmall;
    public static TextureRegion mPowerUpCrates;

    public static Music mBattlefieldAmbient;
    public static Music mMachineGunSound1;
    public static Music mThirtyCalGunSound;

    public static TextureRegion mBoforBaseTexture;
    public static TextureRegion mBoforTurretTexture;
    public static TextureRegion m50CalBaseTexture;
    public static TextureRegion m50CalTurretTexture;

    /**
     * Loads everything synchronously on the calling thread, which must own the OpenGL context
     * because Texture creation needs it; each call creates a fresh set of objects and reassigns
     * every field.
     */
    public static void load(){
        mTextureAtlas = new TextureAtlas(Gdx.files.internal("texture_pack/textures.atlas"));
        // findRegion returns null for a name that is not in the atlas, so a misspelled region name
        // leaves that field null and fails only later, where the field is used.
        mSplashTexture = mTextureAtlas.findRegion("splash2");

        mBackGround1Texture = mTextureAtlas.findRegion("background2");

        mBoforBaseTexture = mTextureAtlas.findRegion("bofors_base");
        mBoforTurretTexture = mTextureAtlas.findRegion("bofors_turret");
        m50CalBaseTexture = mTextureAtlas.findRegion("50cal_base");
        m50CalTurretTexture = mTextureAtlas.findRegion("50cal_turret");

        mFu190Texture = mTextureAtlas.findRegion("fu190");
        mJu88Texture = mTextureAtlas.findRegion("ju88");
        mStukaTexture = mTextureAtlas.findRegion("stuka");

        mMe109Texture = mTextureAtlas.findRegion("me109");
        mSpitfireTexture = mTextureAtlas.findRegion("spitfire");
        mMe110Texture = mTextureAtlas.findRegion("me110");

        mBomb1Texture = mTextureAtlas.findRegion("bomb1");
        mBomb2Texture = mTextureAtlas.findRegion("bomb2");

        mRadarTexture = mTextureAtlas.findRegion("radar");
        mWhitePixel = mTextureAtlas.findRegion("onebyonewhite");
        mParatrooper1Texture = mTextureAtlas.findRegion("paratrooper_small");
        mParatrooperGunTexture = mTextureAtlas.findRegion("paratrooper_gun");

        mBazookaGunTexture = mTextureAtlas.findRegion("paratrooper_bazooka");
        mParachuteTexture = mTextureAtlas.findRegion("parachute_small1");
        mBazookaBulletTexture = mTextureAtlas.findRegion("rpg");
        mAmmoCrateTexture = mTextureAtlas.findRegion("ammo_crate");
        mHealthCrateTexture= mTextureAtlas.findRegion("health_crate");

        mCoolingCrateTexture = mTextureAtlas.findRegion("coolant_crate");
        mAirSupportCrateTexture = mTextureAtlas.findRegion("air_support_crate");
        mPowerUpCrates= mTextureAtlas.findRegion("power_up_crates");
        mRadioCallButtonImage = mTextureAtlas.findRegion("radio_call");

        // Both button textures read the same PNG but are separate Texture objects, each uploaded
        // to the GPU on its own.
        mButtonDownTexture = new Texture(Gdx.files.internal("ui/button.png"));
        mButtonUpTexture = new Texture(Gdx.files.internal("ui/button.png"));

        mHealthIcon = new Texture(Gdx.files.internal("ui/health_icon.png"));
        mAmmoIcon = new Texture(Gdx.files.internal("ui/ammo_icon.png"));
        mHeatIcon = new Texture(Gdx.files.internal("ui/heat_icon.png"));

        mButtonDownImage = new Image(mButtonDownTexture);
        mButtonUpImage = new Image(mButtonUpTexture);

        mPixelFontLarge = new BitmapFont(Gdx.files.internal("ui/pixel2.fnt"));
        // A scale of 0.4 draws glyphs at 40 percent of their size in the font file, so a line
        // height of 50 units becomes 20; the medium and small fonts use 0.3 and 0.2.
        mPixelFontLarge.getData().setScale(0.4f, 0.4f);
        mPixelFontMedium = new BitmapFont(Gdx.files.internal("ui/pixel2.fnt"));
        mPixelFontMedium.getData().setScale(0.3f, 0.3f);
        mPixelFontSmall = new BitmapFont(Gdx.files.internal("ui/pixel2.fnt"));
        mPixelFontSmall.getData().setScale(0.2f, 0.2f);

        // mPlane1Sound and mPlane2Sound read the same file but are independent Sound instances.
        mMachineGunSound = Gdx.audio.newSound(Gdx.files.internal("sounds/gun1.mp3"));
        mPlane1Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/plane3.mp3"));
        mPlane2Sound  = Gdx.audio.newSound(Gdx.files.internal("sounds/plane3.mp3"));
        mArtilerySound = Gdx.audio.newSound(Gdx.files.internal("sounds/artilery.mp3"));
        mExplosion1Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion1.mp3"));
        mExplosionBigSound = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion_big.mp3"));
        mExplosionMiniSound = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion_mini.mp3"));

        // These tracks are loaded as Music, so they stream while playing instead of being held in
        // memory as Sound effects are.
        mBattlefieldAmbient = Gdx.audio.newMusic(Gdx.files.internal("sounds/battlefield_ambient.mp3"));
        mMachineGunSound1 = Gdx.audio.newMusic(Gdx.files.internal("sounds/machine_gun.mp3"));
        mThirtyCalGunSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/30cal_gun1.mp3"));

        mRetroAmbientMusic = Gdx.audio.newMusic(Gdx.files.internal("sounds/retro_music.mp3"));
        mBellSound = Gdx.audio.newSound(Gdx.files.internal("sounds/bell2.mp3"));
        mButtonClickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/button_click.mp3"));
    }
    public static void unload(){
    }
}
