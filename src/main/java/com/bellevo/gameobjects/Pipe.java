/*
 * Pipe box whose motion and recycling all come from Scrollable.
 */
package com.bellevo.gameobjects;

public class Pipe extends Scrollable {

	public Pipe(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}
}
