/*
 * Fixes the game's size from the window size once, at construction, and hands the same height and
 * midpoint to world and renderer. It also installs an InputHandler scaled to match. Each frame
 * steps the world and then draws it, passing the run time summed so far. The lifecycle callbacks
 * are empty, so a resize changes none of these sizes.
 */
package com.bellevo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.bellevo.game.AdsController;
import com.bellevo.gameworld.GameRenderer;
import com.bellevo.gameworld.GameWorld;
import com.bellevo.mrhelpers.InputHandler;

/**
 * Joins the world, the renderer and the input handler, and drives them each frame.
 */
public class GameScreen implements Screen {

	private GameWorld world;
	private GameRenderer renderer;
	private float runTime;

	public GameScreen(AdsController adsController) {
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		// The game is 204 units wide; the height follows the window's shape.
		float gameWidth = 204;
		// For 640 by 360 there are 640/204 ≈ 3.137 pixels per unit, so the height is 360/3.137 ≈
		// 114.75, cut to 114 below with midpoint 57.
		float gameHeight = screenHeight / (screenWidth / gameWidth);
		int midPointY = (int) (gameHeight / 2);

		world = new GameWorld((int) gameHeight, midPointY, adsController);
		renderer = new GameRenderer(world, (int) gameHeight, midPointY);
		// Both factors equal screenWidth / gameWidth, since gameHeight was derived with that ratio
		// before truncation.
		Gdx.input.setInputProcessor(new InputHandler(world, screenWidth / gameWidth,
				screenHeight / gameHeight));
	}

	@Override
	public void render(float delta) {
		runTime += delta;
		// The update comes before the render, so each frame draws the state after this delta.
		world.update(delta);
		renderer.render(delta, runTime);
	}

	@Override
	public void show() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
