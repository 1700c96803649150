/*
 * The one rectangle built in the constructor serves both the hit test and drawing, so the drawn
 * image and the clickable area always match.
 */
package com.bellevo.mrhelpers;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * Image button in game units. It has no pressed look, so it is always drawn with the up region.
 */
public class SimpleButton {

	private TextureRegion buttonUp;
	private Rectangle bounds;

	public SimpleButton(float x, float y, float width, float height,
			TextureRegion buttonUp, TextureRegion buttonDown) {
		this.buttonUp = buttonUp;
		bounds = new Rectangle(x, y, width, height);
	}

	/**
	 * True when the point, in game units, lies on the button.
	 */
	public boolean isClicked(float x, float y) {
		// libGDX's Rectangle.contains counts the edges, so a point exactly on the border is a
		// click.
		return bounds.contains(x, y);
	}

	public void draw(SpriteBatch batcher) {
		batcher.draw(buttonUp, bounds.x, bounds.y, bounds.width, bounds.height);
	}
}
