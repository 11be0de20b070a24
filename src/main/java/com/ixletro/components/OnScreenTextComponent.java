package com.ixletro.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ixletro.assets.ResourceManager;
import com.ixletro.gameobjects.BaseObject;
import com.ixletro.utils.LoggingUtils;

/**
 * Used to display text on screen.
 *
 */
public class OnScreenTextComponent extends BaseComponent {

  private Label mTextLabel;

  /**
   * Listener used internally to set up the label when the container is added to the stage
   */
  private EventListener mEventListener = new EventListener() {
    @Override
    public boolean handle(Event event) {
      // Setup runs on stage add. ActorRemovedEvent is excluded even if it is also an
      // ActorAddedEvent.
      if (!(event instanceof BaseObject.ActorRemovedEvent) && event instanceof BaseObject.ActorAddedEvent) {
        onAddedToStage();
      }
      return false;
    }
  };

  public OnScreenTextComponent(BaseObject container) {
    super(container, "OnScreenTextComponent");
    container.addListener(mEventListener);
    container.mOnScreenTextData = new OnScreenTextData();
    // The font colour is a new Color rather than Color.WHITE itself, because its alpha is changed
    // by the effects.
    mTextLabel = new Label("HIGHSCORES", new Label.LabelStyle(ResourceManager.mPixelFontSmall, new Color(Color.WHITE)));
    addActor(mTextLabel);
  }

  @Override
  public void reset() {

  }

  /**
   * Size, text and style are read only here, so mOnScreenTextData must be filled before the
   * container is added.
   */
  private void onAddedToStage() {
    OnScreenTextData textData = getContainer().mOnScreenTextData;
    getContainer().setWidth(textData.mWidth);
    getContainer().setHeight(textData.mHeight);
    mTextLabel.setWidth(getContainer().getWidth());
    // A width of 0 means no wrapping, so texts without a width stay on one line.
    mTextLabel.setWrap(textData.mWidth > 0);
    mTextLabel.setHeight(getContainer().getHeight());
    mTextLabel.setText(textData.mText);
    mTextLabel.setColor(Color.valueOf(textData.mColor));
    // Alpha is restored to 1 because the effects in act() change it.
    mTextLabel.getStyle().fontColor.a = 1;
    mTextLabel.setFontScale(textData.mFontSize);
  }

  @Override
  public void act(float delta) {
    super.act(delta);
    OnScreenTextData textData = getContainer().mOnScreenTextData;
    // Once past mVisibleTime, a kill is requested every frame until the text is removed.
    if (getContainer().mTimeOnStage > textData.mVisibleTime) {
      LoggingUtils.logDebug("OnScreenTextComponent", "Removing text");
      getContainer().fire(new HealthComponent.KillRequestEvent());
    } else {
      if (textData.mEffectType == TextEffectType.FADEOUT) {
        // Alpha falls linearly over mVisibleTime, for example to 0.75 at 0.5 s of 2 s. Meanwhile
        // the text rises mFadeLength per second.
        mTextLabel.getStyle().fontColor.a = 1 - getContainer().mTimeOnStage / textData.mVisibleTime;
        getContainer().setY(getContainer().getY() + delta * textData.mFadeLength);

      } else if (textData.mEffectType == TextEffectType.FLASH) {
        // Visibility toggles every 0.25 s. Even quarters are hidden, so the text is hidden at 0.1
        // s and shown at 0.3 s.
        int time = (int) (getContainer().mTimeOnStage * 4);
        boolean offAlpha = time % 2 == 0;
        if (offAlpha) {
          mTextLabel.getStyle().fontColor.a = 0;
        } else {
          mTextLabel.getStyle().fontColor.a = 1;
        }
      }
    }
  }

  /**
   * An enum to define the effects for the text
   */
  public enum TextEffectType {
    STATIC,
    FADEOUT,
    FLASH
  }

  /**
   * Used by an actor to hold information about text to be displayed on screen.
   */
  public static class OnScreenTextData {
    // Text to display
    public String mText, mColor;
    // Size and position
    public float mHeight, mWidth, mX, mY;
    // Font Size Scale
    public float mFontSize = 0.2f;
    // Effects
    public TextEffectType mEffectType;

    // The time for which text will be visible on screen.
    public float mVisibleTime;
    // Upward drift per second while fading out
    public float mFadeLength;
  }
}
