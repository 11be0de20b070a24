/*
 * Draws a filled circle or rectangle, an outlined polygon, or a line as a scene2d actor, using the
 * shared shape renderer and the actor's color.
 */
package com.ixletro.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletro.gameobjects.GameEntities;

public class DrawableShape extends Actor {
    public static enum ShapeType {CIRCLE, RECTANGLE, POLYGON, LINE}

    private ShapeType mType;
    private float[] mVertices;

    public DrawableShape(ShapeType type, float[] vertices) {
        mType = type;
        mVertices = vertices;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch is ended so its pending sprites are flushed before the shape renderer draws,
        // and it is begun again at the end so later actors can use it. Blending is enabled so the
        // color's alpha takes effect.
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        // Copying the batch's matrices puts the shapes in the same coordinate space as the actor's
        // sprites.
        GameEntities.mShapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        GameEntities.mShapeRenderer.setTransformMatrix(batch.getTransformMatrix());
        GameEntities.mShapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        GameEntities.mShapeRenderer.setColor(getColor());
        // The circle is centred in the actor's bounds with a radius of half its width. A LINE uses
        // width and height as the end point's coordinates, not as sizes. Polygon vertices are used
        // as given, not offset by the actor's position.
        if (mType == ShapeType.CIRCLE) {
            // Render the circle
            GameEntities.mShapeRenderer.circle(getX() + getWidth() / 2.f, getY() + getHeight() / 2.f, getWidth() / 2.f);
        } else if (mType == ShapeType.RECTANGLE) {
            // Render the rectangle
            GameEntities.mShapeRenderer.rect(getX(), getY(), getWidth(), getHeight());
        } else if (mType == ShapeType.POLYGON) {
            // Render the polygon as an outline, need to draw lines for this
            GameEntities.mShapeRenderer.end();
            GameEntities.mShapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            GameEntities.mShapeRenderer.polygon(mVertices);
            GameEntities.mShapeRenderer.end();

        } else if (mType == ShapeType.LINE) {
            // Render a line
            GameEntities.mShapeRenderer.line(getX(), getY(), getWidth(), getHeight());
        }
        GameEntities.mShapeRenderer.end();

        batch.begin();
    }
}
