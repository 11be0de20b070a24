/*
 * A text field in the large pixel font, drawn over a coral rectangle that serves as its border.
 * Both are grouped so they move and scale together.
 */
package com.ixletro.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.ixletro.assets.ResourceManager;

public class DefaultTextInput extends Group {

	TextField mTextField;
	
	public DefaultTextInput(String initText, float width, float height, Color textColor) {
		
		Image l_borderImage = new Image(ResourceManager.mWhitePixel);
		l_borderImage.setColor(Color.CORAL);
		l_borderImage.setHeight(height + 5);
		l_borderImage.setWidth(width + 5);		
		// The border is 5 units larger than the field and offset by -2, so it shows 2 units to the
		// left and below and 3 units to the right and above.
		l_borderImage.setPosition(-2, -2);		
		addActor(l_borderImage);
		
		TextFieldStyle l_textFieldStyle = new TextFieldStyle();
		l_textFieldStyle.fontColor = textColor;
		l_textFieldStyle.font = ResourceManager.mPixelFontLarge;
		
		mTextField = new TextField(initText, l_textFieldStyle);
		mTextField.setWidth(width);
		mTextField.setHeight(height);
		
		
		addActor(mTextField);
	}
	
	// Returns the entered text
	@Override
	public String getName() {
		// getName() is overridden to return the field's current text, so any name set with setName
		// is not returned.
		return mTextField.getText();
	}
}
