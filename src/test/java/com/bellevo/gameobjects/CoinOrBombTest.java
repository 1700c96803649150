/*
 * Places Runner boxes around a fixed 17 by 17 item at 40,80. Zero speeds and zero-delta updates
 * ready both objects without moving them.
 */
package com.bellevo.gameobjects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoinOrBombTest {

	private boolean hits(float runnerX, float runnerY) {
		CoinOrBomb item = new CoinOrBomb(40, 80, 17, 17, 0);
		item.update(0);
		Runner runner = new Runner(runnerX, runnerY, 14, 24, 500);
		runner.update(0);
		return item.intersects(runner);
	}

	@Test
	public void hitsOnlyWhenARunnerCornerIsInside() {
		// The runner's top left corner, 50,90, lies inside the item's 40–57 by 80–97 box.
		assertTrue(hits(50, 90));
		assertFalse(hits(100, 90));
		// The runner crosses the item from above to below, with all four corners outside.
		assertFalse(hits(42, 76));
	}
}
