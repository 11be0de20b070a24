/*
 * Shows one particle effect from test2.p as an actor at the given position. act advances the
 * effect by the frame delta. draw renders it, and once the effect reports complete, draw detaches
 * the actor and disposes the effect.
 */
package com.ixletro.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.ixletro.gameobjects.BaseObject;

public class BombEffectActor extends BaseObject {

  ParticleEffect mEffect;

    public BombEffectActor(float x, float y)
    {
        mEffect = new ParticleEffect();
        mEffect.load(Gdx.files.internal("test2.p"), Gdx.files.internal(""));
        mEffect.setPosition(x,y);
        mEffect.start();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        mEffect.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        mEffect.draw(batch);
        Gdx.app.log("EFFECT", String.format("w:%s, h:%s", mEffect.getBoundingBox().getWidth(), mEffect.getBoundingBox().getHeight()));
        if(mEffect.isComplete())
        {
            Gdx.app.log("EFFECT", "Effect complete");
            // Detaching first stops the parent from drawing the disposed effect again.
            getParent().removeActor(this);
            mEffect.dispose();
        }
    }
}
