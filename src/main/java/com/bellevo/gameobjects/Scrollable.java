/*
 * Each update moves the box by velocity times delta and sets a flag once its right edge is left of
 * x 0. The flag stays set until reset or onRestart moves the box. Owners poll isScrolledLeft and
 * use getTailX to place the next object right behind this one.
 */
package com.bellevo.gameobjects;

import com.badlogic.gdx.math.Vector2;

/**
 * Box moving left at a constant speed. ScrollHandler reads position and velocity, and may replace
 * velocity to make an item fall.
 */
public class Scrollable {

	protected Vector2 position;
	protected Vector2 velocity;
	protected int width;
	protected int height;
	protected boolean isScrolledLeft;

	public Scrollable(float x, float y, int width, int height, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		this.width = width;
		this.height = height;
		isScrolledLeft = false;
	}

	public void update(float delta) {
		// cpy leaves the stored velocity unscaled; scaling it in place would shrink it by delta
		// every frame.
		position.add(velocity.cpy().scl(delta));

		// Once the tail has passed the left edge, the object is off screen.
		if (position.x + width < 0) {
			isScrolledLeft = true;
		}
	}

	/**
	 * Moves the object to x and clears the scrolled-left mark; y and velocity stay.
	 */
	public void reset(float newX) {
		position.x = newX;
		isScrolledLeft = false;
	}

	/**
	 * Back at x with the given speed, as CoinOrBomb.onRestart does; used by Ground and Pipe.
	 */
	public void onRestart(float x, float scrollSpeed) {
		// Only the horizontal speed is set, so a vertical speed given earlier, as for a falling
		// item, is kept.
		velocity.x = scrollSpeed;
		reset(x);
	}

	public boolean isScrolledLeft() {
		return isScrolledLeft;
	}

	public float getTailX() {
		return position.x + width;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
