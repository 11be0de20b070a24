/*
 * A Button with the shared up-image background and a centered text label. When given a change
 * listener, it also plays a click sound each time that listener's change event fires.
 */
package com.ixletro.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.ixletro.assets.ResourceManager;
import com.ixletro.gameobjects.SoundManager;

public class DefaultButton extends Button {

	Label mLabel;
	
	public DefaultButton(String text, ChangeListener listener) {
		super(ResourceManager.mButtonUpImage.getDrawable());
		
		setFillParent(false);
		mLabel = new Label(text, new LabelStyle(ResourceManager.mPixelFontLarge, new Color(0x161B1AFF)));
		
		// Width grows by 10 units per character, with a floor of 120. For example, "START" gives
		// 120 and "SET COORDINATES" (15 characters) gives 150. The label gets the same width so
		// its centering matches the button.
		setWidth(Math.max(text.length() * 10, 120));
		mLabel.setWidth(Math.max(text.length() * 10, 120));
		mLabel.setPosition(0,5);
		mLabel.setAlignment(Align.center);
		addActor(mLabel);
		
		// With a null listener, the button gets neither a caller handler nor the click sound.
		if (listener != null) {
			addListener(listener);
			addListener(new ChangeListener() {		
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					SoundManager.playSound(SoundManager.SoundType.BUTTON_CLICK);
				}
			});
		}
	}
	
	
}
