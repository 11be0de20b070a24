/*
 * Shows one texture as a child image and sizes the container to it, then on each frame sets the
 * parent's vertical scale to -1 while its rotation points left and to 1 otherwise.
 */
package com.ixletro.components;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixletro.gameobjects.BaseObject;

public class FlippingImageComponent extends BaseComponent {
	private boolean mFlipped = false;
	private Image mImage;
	
	public FlippingImageComponent(BaseObject container, TextureRegion texture, float x, float y, float rotation) {
		super(container, "FlippingImageComponent");
		
		mImage = new Image(texture);
		// Centering both origins makes rotation and the scale flip pivot around the image's
		// middle.
		mImage.setOrigin(mImage.getWidth()/2f, mImage.getHeight()/2f);
		mImage.setPosition(x, y);
		mImage.setRotation(rotation);
		getContainer().setWidth(mImage.getWidth());
		getContainer().setHeight(mImage.getHeight());
		getContainer().setOrigin(mImage.getWidth()/2f, mImage.getHeight()/2f);
		addActor(mImage);
	}
	
	public FlippingImageComponent(BaseObject container, TextureRegion texture) {
		this(container, texture, 0.0f, 0.0f, 0.0f);	}


	@Override
	public void act(float delta) {
		super.act(delta);
		
		// Flip vertically while the parent faces left so the image stays upright
		float angle = (this.getParent().getRotation()+360f) % 360f;
		// For example, a rotation of -120 maps to 240 and is flipped, while -30 maps to 330 and is
		// not.
		if (angle > 90f && angle < 270f) {
			getParent().setScaleY(-1f);
		} else {
			getParent().setScaleY(1f);
		}
		
	}

	@Override
	public void reset() {

	}

}
