/*
 * Ground strip with no behaviour beyond Scrollable's.
 */
package com.bellevo.gameobjects;

public class Ground extends Scrollable {

	public Ground(float x, float y, int width, int height, float scrollSpeed) {
		super(x, y, width, height, scrollSpeed);
	}
}
