/*
 * Cuts one texture region into equal-width, side-by-side frames and draws the frame picked by the
 * MultiTextureData index that it installs on the container. Other code sets mTextureIndex, and
 * reset puts it back to frame 0.
 */
package com.ixletro.components;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixletro.gameobjects.BaseObject;

/**
 * Allows an object to have more than one texture.
 *
 */
public class MultiTextureComponent extends BaseComponent {

  private TextureRegion[] mTextureRegions;
  private Image mImage;

  public MultiTextureComponent(BaseObject container, TextureRegion textureRegion, int numberOfTextures) {
    super(container, "MultitextureComponent");
    container.mMultiTextureData = new MultiTextureComponent.MultiTextureData();
    // With integer division, a 96-pixel region and 3 textures give 32-pixel frames at x 0, 32 and
    // 64, while a 100-pixel region gives 33-pixel frames and leaves one column unused.
    int imageWidth = textureRegion.getRegionWidth() / numberOfTextures;
    mTextureRegions = new TextureRegion[numberOfTextures];
    for (int i = 0; i < numberOfTextures; i++) {
      mTextureRegions[i] = new TextureRegion(textureRegion, i * imageWidth, 0, imageWidth, textureRegion.getRegionHeight());
    }
    mImage = new Image(mTextureRegions[0]);
  }

  @Override
  public void reset() {
    getContainer().mMultiTextureData.mTextureIndex = 0;
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    mImage.setWidth(getContainer().getWidth());
    mImage.setHeight(getContainer().getHeight());
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    // The index must lie in 0..numberOfTextures-1.
    batch.draw(
      mTextureRegions[getContainer().mMultiTextureData.mTextureIndex],
      getX(), getY());
  }

  public static class MultiTextureData {
    // Current texture from the pool of textures
    public int mTextureIndex;
  }
}
