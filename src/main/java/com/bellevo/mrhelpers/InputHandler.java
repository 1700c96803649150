/*
 * Only touchDown acts; every other event returns false, so libGDX treats it as unhandled. A touch
 * starts the run when ready. While running, it pauses on the pause button and otherwise spends one
 * jump. When paused, it resumes, and after a game over or a high score it restarts. The scale
 * factors come from GameScreen and turn pixels back into game units.
 */
package com.bellevo.mrhelpers;

import com.badlogic.gdx.InputProcessor;
import com.bellevo.gameworld.GameWorld;

/**
 * Turns each click into game units and into the step the world's state calls for.
 */
public class InputHandler implements InputProcessor {

	private GameWorld myWorld;
	// Same bounds as the pause button that GameRenderer draws.
	private SimpleButton pauseButton;
	private float scaleFactorX, scaleFactorY;

	public InputHandler(GameWorld world, float scaleFactorX, float scaleFactorY) {
		myWorld = world;
		this.scaleFactorX = scaleFactorX;
		this.scaleFactorY = scaleFactorY;
		// Covers x 188 to 203 and y 4 to 19 in game units, the top right of the 204-wide game.
		pauseButton = new SimpleButton(188, 4, 15, 15, AssetLoader.pauseButton,
				AssetLoader.pauseButton);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		float x = screenX / scaleFactorX;
		float y = screenY / scaleFactorY;

		if (myWorld.isReady()) {
			myWorld.start();
		} else if (myWorld.isRunning()) {
			if (pauseButton.isClicked(x, y)) {
				myWorld.pause();
			} else if (myWorld.getJumps() > 0) {
				myWorld.getRunner().onClick();
				myWorld.changeJump(-1);
			}
		} else if (myWorld.isPaused()) {
			myWorld.resume();
		} else if (myWorld.isGameOver() || myWorld.isHighScore()) {
			myWorld.restart();
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
