/*
 * Each test starts from a fresh world whose constructor has already played the loop music. It
 * moves that world through its states with clicks and fixed-delta updates, then checks the score,
 * the jumps, the runner's place, the stored high score, and the ad and sound calls. Items are
 * pushed straight into ScrollHandler's arrays at the runner, so the next update collides. startRun
 * must come before any hit, and hitBombAndLand returns once the world leaves dying or after 300
 * frames.
 */
package com.bellevo.gameworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFileHandle;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.bellevo.game.AdsController;
import com.bellevo.gameobjects.CoinOrBomb;
import com.bellevo.gameobjects.Runner;
import com.bellevo.gameobjects.ScrollHandler;
import com.bellevo.mrhelpers.AssetLoader;
import com.bellevo.mrhelpers.InputHandler;

/**
 * Plays the game through the input handler and GameWorld, joined as GameScreen joins them for a
 * 640 by 360 window. Sounds and music are mocks; the preferences are libGDX's desktop ones, kept
 * in a temporary file.
 */
public class GameWorldTest {

	/**
	 * The pixels-per-unit factor GameScreen computes for a 640-wide window, used for both axes
	 * since the two are equal.
	 */
	private static final float SCALE = 640 / 204f;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File prefsFile;
	private AdsController ads;
	private GameWorld world;
	private InputHandler input;
	private Runner runner;

	@Before
	public void setUp() {
		AssetLoader.coin = mock(Sound.class);
		AssetLoader.jump = mock(Sound.class);
		AssetLoader.bomb2 = mock(Sound.class);
		AssetLoader.loop = mock(Music.class);
		// The file lives in the per-test temporary folder, so every test begins with no stored
		// high score.
		prefsFile = new File(folder.getRoot(), "BelleVo");
		// This is set before the world is built, so every high-score read and write goes to that
		// file.
		AssetLoader.prefs = openPrefs();
		ads = mock(AdsController.class);
		world = new GameWorld(114, 57, ads);
		input = new InputHandler(world, SCALE, SCALE);
		runner = world.getRunner();
	}

	private Preferences openPrefs() {
		return new LwjglPreferences(new LwjglFileHandle(prefsFile, FileType.Absolute));
	}

	/** A click at a point in game units. */
	private void click(float x, float y) {
		// Casting truncates: 100,50 becomes pixels 313,156, which map back to about 99.8,49.7, far
		// from the pause button.
		input.touchDown((int) (x * SCALE), (int) (y * SCALE), 0, 0);
	}

	private void startRun() {
		click(100, 50);
		// One short step lets the started world run once before the test acts.
		world.update(0.01f);
	}

	/** Puts an item over the runner's lower right corner. */
	private CoinOrBomb itemAtRunner() {
		// Its speed matches the scroller's, so it moves with everything else.
		return new CoinOrBomb(50, 90, 17, 17, ScrollHandler.SCROLL_SPEED);
	}

	private void hitBombAndLand() {
		world.getScroller().getMulBombs1().add(itemAtRunner());
		world.update(0.01f);
		// This confirms the bomb was hit on this update, before the landing loop starts.
		assertTrue(world.isDying());
		for (int i = 0; i < 300 && world.isDying(); i++) {
			world.update(1 / 60f);
		}
	}

	@Test
	public void clickOnReadyStartsTheRun() {
		// The constructor played the loop while the world was ready, before any click.
		verify(AssetLoader.loop).play();
		click(100, 50);
		assertTrue(world.isRunning());
		verify(AssetLoader.loop).stop();
		verify(ads).hideBannerAd();
	}

	@Test
	public void clickJumpsWhileJumpsAreLeft() {
		startRun();
		click(100, 50);
		world.update(0.1f);
		assertTrue(runner.getY() < 77);
		// A run starts with 5 jumps; the click spent one.
		assertEquals(4, world.getJumps());
		verify(AssetLoader.jump).play();
	}

	@Test
	public void clickWithNoJumpsLeftDoesNotJump() {
		startRun();
		// This takes the 5 starting jumps down to 0.
		world.changeJump(-5);
		click(100, 50);
		world.update(0.1f);
		assertEquals(77, runner.getY(), 0);
		assertEquals(0, world.getJumps());
		verify(AssetLoader.jump, never()).play();
	}

	@Test
	public void coinRaisesScoreAndJumps() {
		startRun();
		CoinOrBomb coin = itemAtRunner();
		world.getScroller().getMulCoins1().add(coin);
		world.update(0.01f);
		assertEquals(1, world.getScore());
		// The coin adds 1 to the score and 1 jump, 5 to 6.
		assertEquals(6, world.getJumps());
		// A collected coin is removed from its array.
		assertFalse(world.getScroller().getMulCoins1().contains(coin, true));
		verify(AssetLoader.coin).play();
	}

	@Test
	public void bombBeatingTheStoredScoreGivesHighScoreKeptAcrossLaunches() {
		startRun();
		// The empty preferences give a stored score of 0, which 3 beats.
		world.addScore(3);
		hitBombAndLand();
		verify(AssetLoader.bomb2).play();
		verify(ads).showBannerAd();
		assertTrue(world.isHighScore());
		// A new Preferences object on the same file rereads it, showing that the score was written
		// out.
		assertEquals(3, openPrefs().getInteger("highScore"));
	}

	@Test
	public void bombNotBeatingTheStoredScoreGivesGameOver() {
		// This stores 10 in the temporary preferences before the run, so 3 does not beat it.
		AssetLoader.setHighScore(10);
		startRun();
		world.addScore(3);
		hitBombAndLand();
		assertTrue(world.isGameOver());
		assertEquals(10, AssetLoader.getHighScore());
	}

	@Test
	public void clickAfterTheRunRestartsAtReady() {
		startRun();
		world.addScore(2);
		// This leaves 2 jumps, which the restart must raise back to 5.
		world.changeJump(-3);
		hitBombAndLand();
		click(100, 50);
		assertTrue(world.isReady());
		assertEquals(0, world.getScore());
		assertEquals(5, world.getJumps());
		assertEquals(40, runner.getX(), 0);
		assertEquals(77, runner.getY(), 0);
		// The first pipe returns to 400 and the front ground to 0.
		assertEquals(400, world.getScroller().getMulPipes1().first().getX(), 0);
		assertEquals(0, world.getScroller().getFrontGround().getX(), 0);
		// The second play is the loop restarting on the return to ready.
		verify(AssetLoader.loop, times(2)).play();
	}

	@Test
	public void pauseButtonStopsTheWorldAndAClickResumes() {
		startRun();
		// 195,10 becomes pixels 611,31, about 194.8,9.9 in game units, inside the 188–203 by 4–19
		// button.
		click(195, 10);
		assertTrue(world.isPaused());
		float pipeX = world.getScroller().getMulPipes1().first().getX();
		// A whole second of update while paused leaves the pipes where they were.
		world.update(1);
		assertEquals(pipeX, world.getScroller().getMulPipes1().first().getX(), 0);
		// The pausing click spent no jump.
		assertEquals(5, world.getJumps());
		// While paused, a click anywhere resumes.
		click(100, 50);
		assertTrue(world.isRunning());
	}
}
