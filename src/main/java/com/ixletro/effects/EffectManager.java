/*
 * Keeps one pool of particle effects per EffectType and a list of running effects, all in static
 * state. initialize must run first; until then update, render and removeEffect fail on the null
 * list, while addEffect finds no pool and returns null. addEffect starts a pooled effect and
 * tracks it, update advances the tracked effects and frees finished ones, and render draws what
 * remains.
 */
package com.ixletro.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.ixletro.gameobjects.SoundManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class EffectManager {
    /**
     * Effects obtained from these pools directly, rather than through addEffect, are not updated
     * or drawn here.
     */
    public static Map<EffectType, ParticleEffectPool> mParticlePoolMap = new HashMap<>();

    public enum EffectType
    {
        BOMB,
        BULLET_HIT,
        FLAK,
        BLOOD,
        CRASH,
        SMALL_EXPOSION,
        BIG_EXPLOSION,
        MEDIUM_EXPLOSION,
        MINI_EXPLOSION,
        CRATE_EXPLOSION,
        PARACHUTE_DESTROY,
        PLANE_SMOKE
    }

    private static LinkedList<ParticleEffectPool.PooledEffect> mEffects;

    public static void initialize()
    {
        mEffects = new LinkedList<>();
        initializeEffect(EffectType.BOMB, "exp_simple.p");
        initializeEffect(EffectType.BULLET_HIT, "exp_bullet.p");
        initializeEffect(EffectType.FLAK, "exp_flak.p");
        initializeEffect(EffectType.BLOOD, "exp_blood.p");
        initializeEffect(EffectType.CRASH, "crash_smoke1.p");
        initializeEffect(EffectType.SMALL_EXPOSION, "explosion_small1.p");
        initializeEffect(EffectType.BIG_EXPLOSION, "explosion_big.p");
        initializeEffect(EffectType.MEDIUM_EXPLOSION, "explosion_medium.p");
        initializeEffect(EffectType.MINI_EXPLOSION, "explosion_mini.p");
        initializeEffect(EffectType.CRATE_EXPLOSION, "crate_explode.p");
        initializeEffect(EffectType.PARACHUTE_DESTROY, "parachute_destroy.p");
        initializeEffect(EffectType.PLANE_SMOKE, "plane_smoke.p");
    }

    public static void update(float delta)
    {
        // An explicit Iterator lets finished effects be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<ParticleEffectPool.PooledEffect> it = mEffects.iterator();
        while(it.hasNext())
        {
            ParticleEffectPool.PooledEffect entry = it.next();
            entry.update(delta);
            if (entry.isComplete())
            {
                // Freeing returns the effect to its pool for reuse. Removing it from the list
                // stops it from being updated or drawn again.
                entry.free();
                it.remove();
                Gdx.app.log("EFFECTS", "effect complete");
            }
        }
    }

    private static void initializeEffect(EffectType type, String fileName)
    {
        ParticleEffect effect = new ParticleEffect();
        effect.load(Gdx.files.internal(fileName), Gdx.files.internal("particles"));
        // Each pool keeps at most 20 freed effects; obtain still creates new ones when none are
        // free.
        ParticleEffectPool pool = new ParticleEffectPool(effect, 2, 20);
        mParticlePoolMap.put(type, pool);
    }

    public static ParticleEffectPool.PooledEffect addEffect(EffectType type, float x, float y)
    {
        // If a type has no pool, nothing starts and the method returns null.
        ParticleEffectPool pool = mParticlePoolMap.get(type);
        if(pool != null)
        {
            ParticleEffectPool.PooledEffect effect = pool.obtain();
            effect.setPosition(x, y);
            effect.start();
            mEffects.add(effect);

            // Only some types play a sound; BULLET_HIT, for example, plays none.
            if(type == EffectType.BIG_EXPLOSION)
                SoundManager.playSound(SoundManager.SoundType.EXPLOSION_BIG);
            else if(type == EffectType.FLAK)
                SoundManager.playSound(SoundManager.SoundType.ARTILERY);
            else if(type == EffectType.MEDIUM_EXPLOSION)
                SoundManager.playSound(SoundManager.SoundType.EXPLOSION1);
            else if(type == EffectType.SMALL_EXPOSION)
                SoundManager.playSound(SoundManager.SoundType.EXPLOSION_MINI);
            else if(type == EffectType.SMALL_EXPOSION)
                SoundManager.playSound(SoundManager.SoundType.ARTILERY);

            return effect;
        }
        return null;
    }

    /**
     * Ends an effect early by freeing it and dropping it from tracking.
     */
    public static void removeEffect(ParticleEffectPool.PooledEffect effect)
    {
        effect.free();
        mEffects.remove(effect);
        Gdx.app.log("EffectManager", "effect complete");
    }

    /**
     * Effects are drawn in start order, so later ones appear over earlier ones.
     */
    public static void render(Batch batch, float alpha)
    {
        for(ParticleEffectPool.PooledEffect entry : mEffects)
        {
            entry.draw(batch);
        }
    }
}
