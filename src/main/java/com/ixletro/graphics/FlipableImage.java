package com.ixletro.graphics;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * This class is used for images that need to be flipped.
 */
public class FlipableImage extends Image {
    public boolean flipped = false;

    /**
     * The Image constructor sizes this actor to the texture.
     */
    public FlipableImage(Texture texture) {
        super(texture);
    }

    public void flip() {
    }
}
