package com.bellevo.gameobjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.bellevo.mrhelpers.AssetLoader;

public class Runner {

	private Vector2 position;
	private Vector2 velocity;
	private Vector2 acceleration;
	private Rectangle runnerRect;
	public float shapex[],shapey[];
	
	public float[] getShapex(){
		return shapex;
	}	
	public float[] getShapey(){
		return shapey;
	}

	private int width;
	private int height;
	public int grd;

	public Runner(float x, float y, int width, int height, int gameHeight) {
		this.width = width;
		this.height = height;
		position = new Vector2(x, y);
		velocity = new Vector2(0, 0);
		acceleration = new Vector2(0, 600);
		// Ground line: the y at which falling stops. Example: a game height of 204 gives 167.
		grd = gameHeight-37;
		runnerRect = new Rectangle();
		shapex = new float[4]; 
		shapey = new float[4];
	}
	
	/**
	 * At 60 frames per second delta is about 0.0167, so gravity adds about 10 to the y speed per
	 * frame. A click at -175 keeps rising for about 175/600 = 0.29 s.
	 */
	public void update(float delta) {
		// delta is used to make acceleration effects
		// unaffected by framerate
		velocity.add(acceleration.cpy().scl(delta));
		if (velocity.y > 200) { // limit of jump : fall
			velocity.y = 200;
		}
		// The ceiling check runs before the move, so a frame can end with y above the ceiling,
		// below 25, and it is pulled back on the next update.
		if (position.y < 25) {
			position.y = 25;
			velocity.y = 0;
		}
		position.add(velocity.cpy().scl(delta));
		if (position.y > grd) { // hit the ground
			position.y = grd;
			velocity.y = 0;
		}
		// Rectangle for bounds check
		runnerRect.set(position.x, position.y, width, height);
		
		// Corners go clockwise from top-left. CoinOrBomb.intersects tests these points against its
		// own outline.
		shapex[0] = position.x;				shapey[0] = position.y;
		shapex[1] = position.x+width;		shapey[1] = position.y;
		shapex[2] = position.x+width;		shapey[2] = position.y+height;
		shapex[3] = position.x;				shapey[3] = position.y+height;
	}

	//for death
	public void updateDeath(float delta) {
		// delta is used to make acceleration effects
		// unaffected by framerate
		velocity.add(acceleration.cpy().scl(delta));
		if (velocity.y > 200) { // limit of jump : fall
			velocity.y = 200;
		}
		if (position.y < 25) {
			position.y = 25;
			velocity.y = 0;
		}
		position.add(velocity.cpy().scl(delta));
		if (position.y > grd) { // hit the ground
			position.y = grd;
			velocity.y = 0;
			// Landing also stops horizontal motion, so after die both speeds reach zero and isDead
			// turns true.
			velocity.x = 0;
		}
		// The left edge at x 5 stops horizontal drift even before the runner lands.
		if (position.x < 5) { // hit the left edge
			position.x = 5;
			velocity.x = 0;
		}
	}
	public boolean isJumping() {
		// Any nonzero vertical speed counts, falling as well as rising.
		return velocity.y!=0;
	}

	public void onClick() {
		// Sets the upward speed regardless of the current state, so clicks in mid-air restart the
		// rise.
		velocity.y = -175;
		AssetLoader.jump.play();
	}

	public void die() {
		velocity.x = -100;
		velocity.y = -125;
	}

	public boolean isDead() {
		// True whenever both speeds are zero. This also holds while the runner rests on the
		// ground, since update zeroes the y speed there and the x speed stays 0.
		return velocity.x == 0 && velocity.y == 0;
	}

	/**
	 * Arguments come in the order y then x. Gravity is restored to 600 as well.
	 */
	public void onRestart(int y, int x) {
		position.y = y;
		position.x = x;
		velocity.x = 0;
		velocity.y = 0;
		acceleration.x = 0;
		acceleration.y = 600;

	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public int getgrd() {
		return grd;
	}

	public Rectangle getRunnerRect(){
		return runnerRect;
	}
}
