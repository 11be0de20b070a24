package com.ixletro.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.ixletro.assets.ResourceManager;
import com.ixletro.gameobjects.GameEntities;
import com.ixletro.graphics.DrawableShape;

/**
 * Utility methods for drawing.
 */
public class DrawingUtils {

	/**
	 * Draw circle quickly using shape-renderer
	 * 
	 * @param batch
	 * @param x
	 * @param y
	 * @param radius
	 * @param color
	 */
	public static void drawCircle(Batch batch, float x, float y, float radius,
			Color color) {
		// A Batch and the ShapeRenderer cannot draw at the same time, so the batch is ended here
		// and begun again at the end. Callers must already be between batch.begin() and
		// batch.end().
		batch.end();

		Gdx.gl.glEnable(GL20.GL_BLEND);
		// Standard alpha blending so that translucent colors mix with what is already drawn.
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// Shapes use the batch's camera and transform so they line up with sprites drawn in the
		// same coordinates.
		GameEntities.mShapeRenderer.setProjectionMatrix(batch
				.getProjectionMatrix()); // Set camera projections and transform
											// from that camera here
		GameEntities.mShapeRenderer.setTransformMatrix(batch
				.getTransformMatrix());
		GameEntities.mShapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		GameEntities.mShapeRenderer.setColor(color);
		GameEntities.mShapeRenderer.circle(x, y, radius);
		GameEntities.mShapeRenderer.end();

		// Blending is left disabled after the circle is drawn.
		Gdx.gl.glDisable(GL20.GL_BLEND);
		batch.begin();
	}

	public static void drawDebugPolygon(Batch batch, Polygon polygon,
			Color color) {
		batch.end();

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		GameEntities.mShapeRenderer.setProjectionMatrix(batch
				.getProjectionMatrix()); // Set camera projections and transform
											// from that camera here
		GameEntities.mShapeRenderer.setTransformMatrix(batch
				.getTransformMatrix());
		GameEntities.mShapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		GameEntities.mShapeRenderer.setColor(color);
		// The transformed vertices, so the outline shows the polygon's position, rotation and scale.
		GameEntities.mShapeRenderer.polygon(polygon.getTransformedVertices());
		GameEntities.mShapeRenderer.end();
		batch.begin();
	}

	public static void drawDebugLine(Batch batch, float x1, float y1, float x2,
			float y2, Color color) {

		batch.end();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		GameEntities.mShapeRenderer.setProjectionMatrix(batch
				.getProjectionMatrix());
		GameEntities.mShapeRenderer.setTransformMatrix(batch
				.getTransformMatrix());
		GameEntities.mShapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		GameEntities.mShapeRenderer.setColor(color);
		GameEntities.mShapeRenderer.line(x1, y1, x2, y2);
		GameEntities.mShapeRenderer.end();
		batch.begin();
	}
	

	/**
	 * Draw debug text using PixelFontSmall
	 * 
	 * @param batch
	 * @param text
	 */
	public static void drawDebugText(Batch batch, String text) {
		// Draws through the batch itself, so this must be called between batch.begin() and end().
		// The text always starts at 0,0.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		ResourceManager.mPixelFontSmall.draw(batch, text, 0, 0);
	}

	/**
	 * Retrieve DrawableShape for rect
	 * 
	 * @param width
	 * @param height
	 * @param color
	 * @return
	 */
	public static DrawableShape getDrawableRect(float width, float height,
			Color color) {
		DrawableShape shape = new DrawableShape(DrawableShape.ShapeType.RECTANGLE, null);
		shape.setColor(color);
		shape.setWidth(width);
		shape.setHeight(height);
		return shape;
	}

}
