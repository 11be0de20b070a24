/*
 * Adds one texture image as a child and sizes the parent to the image's width and height.
 */
package com.ixletro.components;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixletro.gameobjects.BaseObject;

public class ImageRenderingComponent extends BaseComponent {
	private Image mImage;
	
	public ImageRenderingComponent(BaseObject parent, TextureRegion texture) {
		super(parent, "ImageRenderingComponent");
		
		mImage = new Image(texture);
		
		addActor(mImage);
		
		parent.setWidth(mImage.getWidth());
		parent.setHeight(mImage.getHeight());
	}

	@Override
	public void reset() {

	}

}
