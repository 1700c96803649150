/*
 * Drives Runner's vertical motion and death knock-back directly with 0.1 s steps, mocking the jump
 * sound where a click plays it.
 */
package com.bellevo.gameobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import org.junit.Test;

import com.badlogic.gdx.audio.Sound;
import com.bellevo.mrhelpers.AssetLoader;

public class RunnerTest {

	@Test
	public void gravityPullsDownUntilTheFallCapAndTheFloor() {
		Runner runner = new Runner(40, 30, 14, 24, 500);
		runner.update(0.1f);
		// 600 of gravity for 0.1 s gives a speed of 60, moving 6.
		assertEquals(36, runner.getY(), 0.01f);
		for (int i = 0; i < 10; i++) {
			runner.update(0.1f);
		}
		float y = runner.getY();
		runner.update(0.1f);
		// Capped at 200, the fall is 20 per 0.1 s.
		assertEquals(y + 20, runner.getY(), 0.01f);
		for (int i = 0; i < 30; i++) {
			runner.update(0.1f);
		}
		// After many more steps the runner rests on getgrd and is no longer jumping.
		assertEquals(runner.getgrd(), runner.getY(), 0);
		assertFalse(runner.isJumping());
	}

	@Test
	public void aJumpIsStoppedAtTheCeilingOnTheNextUpdate() {
		AssetLoader.jump = mock(Sound.class);
		// Starting at 26, the jump passes above 25 in one step, and the next step clamps it to 25.
		Runner runner = new Runner(40, 26, 14, 24, 500);
		runner.onClick();
		runner.update(0.1f);
		assertTrue(runner.getY() < 25);
		runner.update(0.1f);
		assertEquals(25, runner.getY(), 0);
	}

	@Test
	public void dieKnocksBackAndIsDeadOnceLanded() {
		// The 77 asserted below is this same start height, so the runner lands back where it was.
		Runner runner = new Runner(40, 77, 14, 24, 114);
		runner.die();
		// die only starts the knock-back; isDead becomes true after updateDeath has brought the
		// runner down.
		assertFalse(runner.isDead());
		runner.updateDeath(0.1f);
		assertTrue(runner.getY() < 77);
		for (int i = 0; i < 10; i++) {
			runner.updateDeath(0.1f);
		}
		assertTrue(runner.isDead());
		assertEquals(77, runner.getY(), 0);
		// The knock-back moves it left of its start at 40.
		assertTrue(runner.getX() < 40);
	}
}
