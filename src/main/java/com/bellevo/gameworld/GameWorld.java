package com.bellevo.gameworld;

import com.badlogic.gdx.utils.Array;
import com.bellevo.game.AdsController;
import com.bellevo.gameobjects.CoinOrBomb;
import com.bellevo.gameobjects.Runner;
import com.bellevo.gameobjects.ScrollHandler;
import com.bellevo.mrhelpers.AssetLoader;

/**
 * Holds the game state machine, the score and the jump count, which GameRenderer reads every
 * frame.
 */
public class GameWorld {

	private Runner runner;

	private ScrollHandler scroller;
	private AdsController adsController;

	private CoinOrBomb bomb, blast;

	private GameState currentState;

	private int midPointY, gameHeight;

	private Array<CoinOrBomb> mulBombs_1, mulBombs_2, mulBombs_3;

	/**
	 * Starting values; restart resets score to 0 and jumps to 5, so change both places together.
	 */
	private int score = 0;

	private int jumps = 5;

	public enum GameState {

		READY, RUNNING, PAUSE, DYING, GAMEOVER, HIGHSCORE

	}

	/**
	 * Initializes all the constants and Objects required in the game.
	 * Instantiate the Runner() an Auto Scroller Object.
	 * 
	 * @param gameHeight
	 *            Height of the game on screen
	 */
	public GameWorld(int gameHeight, int midPointY,
			AdsController adsController) {
		this.adsController = adsController;

		currentState = GameState.READY;

		this.midPointY = midPointY;

		this.gameHeight = gameHeight;

		// The runner is 24 tall at y gameHeight - 37, so its bottom is gameHeight - 13, the same y
		// handed to ScrollHandler. With a height of 136, both are 123.
		runner = new Runner(40, gameHeight - 37, 14, 24, gameHeight);

		scroller = new ScrollHandler(gameHeight - 13, runner, this);

		mulBombs_1 = scroller.getMulBombs1();
		mulBombs_2 = scroller.getMulBombs2();
		mulBombs_3 = scroller.getMulBombs3();

		AssetLoader.loop.play();

	}

	/**
	 * Updates Position of each object according to the state of the game.
	 * 
	 * @param delta
	 *            It represents the time during each time instance
	 */
	public void update(float delta) {
		// PAUSE, GAMEOVER and HIGHSCORE fall through to default, so nothing moves in those states.
		switch (currentState) {
		case READY:
			updateReady(delta);
			break;
		case RUNNING:
			updateRunning(delta);
			break;
		case DYING:
			updateDying(delta);
			break;

		default:
			break;
		}

	}

	/**
	 * Update the position of Scroller() Runner() and checks for each collision
	 * in the game.
	 * 
	 * @param delta
	 *            It represents the time during each time instance
	 */
	public void updateRunning(float delta) {

		// The scroller and runner move first, and collisions are then checked on their new
		// positions.
		scroller.update(delta);
		runner.update(delta);
		checkBombCollision();

	}

	/**
	 * Update only the scrolling ground while waiting for the user to start the
	 * game
	 */
	private void updateReady(float delta) {

		scroller.groundUpdate(delta);

	}

	/**
	 * Updates object when the Runner() dies. Sets the state to GAMEOVER or
	 * HIGHSCORE
	 * 
	 * @param delta
	 *            It represents the time during each time instance
	 */
	private void updateDying(float delta) {
		// The world stays in DYING until the runner reports dead; only then is the final state
		// picked.
		runner.updateDeath(delta);
		if (runner.isDead()) {
			// The comparison is strict, so tying the stored high score gives GAMEOVER and leaves
			// it unchanged.
			if (score > AssetLoader.getHighScore()) {
				AssetLoader.setHighScore(score);
				currentState = GameState.HIGHSCORE;

			} else {
				currentState = GameState.GAMEOVER;
			}

		}
	}

	private void updateGameOver(float delta) {
	}

	// Getters
	public Runner getRunner() {
		return runner;
	}

	public ScrollHandler getScroller() {
		return scroller;
	}

	public int getScore() {
		return score;
	}

	public int getJumps() {
		return jumps;
	}

	/**
	 * No bounds are applied; any increment is added as is, so jumps can go below 0.
	 */
	public void addScore(int increment) {
		score += increment;
	}

	public void changeJump(int increment) {
		jumps += increment;
	}

	// Getters
	public boolean isReady() {
		return currentState == GameState.READY;
	}

	public boolean isRunning() {
		return currentState == GameState.RUNNING;
	}

	public boolean isPaused() {
		return currentState == GameState.PAUSE;
	}

	/**
	 * The first initiated form the READY state of the game. Changes the state
	 * to RUNNING.
	 */
	public void start() {
		currentState = GameState.RUNNING;
		// The loop stops when play starts and restart plays it again. The banner hidden here is
		// shown again on a bomb hit.
		AssetLoader.loop.stop();
		adsController.hideBannerAd();

	}

	/**
	 * Initializes every object to its default value once and relaunches the
	 * game.
	 */
	public void restart() {
		currentState = GameState.READY;
		score = 0;
		jumps = 5;
		runner.onRestart(gameHeight - 37, 40);
		scroller.onRestart();
		currentState = GameState.READY;
		AssetLoader.loop.play();

	}

	/**
	 * Pause and resume only switch state; update skips PAUSE, so the world freezes.
	 */
	public void pause() {
		currentState = GameState.PAUSE;
	}

	public void resume() {
		currentState = GameState.RUNNING;
	}


	public boolean isDying() {
		return currentState == GameState.DYING;
	}

	public boolean isGameOver() {
		return currentState == GameState.GAMEOVER;
	}

	public boolean isHighScore() {
		return currentState == GameState.HIGHSCORE;
	}

	private void checkBombCollision() {

		for (int i = 0; i < mulBombs_1.size; i++) {
			CoinOrBomb coinOrBomb = mulBombs_1.get(i);
			if (coinOrBomb.intersects(runner)) {

				// The blast is placed at the runner's bottom-right corner, 17 by 17.
				blast = new CoinOrBomb(runner.getX() + runner.getWidth(),
						runner.getY() + runner.getHeight(), 17, 17, 0);
				mulBombs_1.removeIndex(i);

				runner.die();
				// A hit moves straight to DYING, after which update calls only updateDying.
				currentState = GameState.DYING;
				AssetLoader.bomb2.play();
				adsController.showBannerAd();

			}

		}

		for (int i = 0; i < mulBombs_2.size; i++) {
			CoinOrBomb coinOrBomb = mulBombs_2.get(i);
			if (coinOrBomb.intersects(runner)) {

				blast = new CoinOrBomb(runner.getX() + runner.getWidth(),
						runner.getY() + runner.getHeight(), 17, 17, 0);
				mulBombs_2.removeIndex(i);

				runner.die();
				currentState = GameState.DYING;
				AssetLoader.bomb2.play();
				adsController.showBannerAd();

			}

		}
		for (int i = 0; i < mulBombs_3.size; i++) {
			CoinOrBomb coinOrBomb = mulBombs_3.get(i);
			if (coinOrBomb.intersects(runner)) {

				blast = new CoinOrBomb(runner.getX() + runner.getWidth(),
						runner.getY() + runner.getHeight(), 17, 17, 0);
				mulBombs_3.removeIndex(i);

				runner.die();
				currentState = GameState.DYING;
				AssetLoader.bomb2.play();
				adsController.showBannerAd();

			}

		}
	}

	public CoinOrBomb getBlast() {
		return blast;
	}

}
