/*
 * Tests ScrollHandler through the instance a real GameWorld builds, so the pipes, items and ground
 * start exactly as in play. The loop music and coin sound are mocks so the world can be built and
 * updated without audio. Each test drives updates at fixed deltas and checks item dropping,
 * pipe-group recycling, bomb companions after a restart, and ground leapfrogging.
 */
package com.bellevo.gameobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;
import com.bellevo.game.AdsController;
import com.bellevo.gameworld.GameWorld;
import com.bellevo.mrhelpers.AssetLoader;

public class ScrollHandlerTest {

	private ScrollHandler scroller;

	@Before
	public void setUp() {
		AssetLoader.loop = mock(Music.class);
		AssetLoader.coin = mock(Sound.class);
		// Height 114 puts the ground at 101, so items land at 84.
		scroller = new GameWorld(114, 57, mock(AdsController.class)).getScroller();
	}

	@Test
	public void itemsDropLeftOf180AndStopAtTheLandingHeight() {
		// Two 0.1 s steps take it from 200 to 170, a scroll of 150 per second.
		CoinOrBomb coin = new CoinOrBomb(200, 0, 17, 17, ScrollHandler.SCROLL_SPEED);
		scroller.getMulCoins2().add(coin);
		scroller.update(0.1f);
		scroller.update(0.1f);
		assertEquals(170, coin.getX(), 0.01f);
		assertEquals(0, coin.getY(), 0);
		// Now left of 180, it falls 15 in this step, 150 per second; eight more steps would reach
		// 135, so it stops at 84.
		scroller.update(0.1f);
		assertEquals(15, coin.getY(), 0.01f);
		for (int i = 0; i < 8; i++) {
			scroller.update(0.1f);
		}
		assertEquals(84, coin.getY(), 0);
	}

	@Test
	public void aGroupThatLeftIsRebuiltBehindTheGroupBeforeIt() {
		Array<Pipe> group1 = scroller.getMulPipes1();
		Pipe last = group1.peek();
		// At most 600 frames, ten seconds, waiting for the group's last pipe to be replaced.
		for (int i = 0; i < 600 && group1.peek() == last; i++) {
			scroller.update(1 / 60f);
		}
		assertTrue(last.isScrolledLeft());
		assertNotSame(last, group1.peek());
		// A rebuilt group starts 66 to 193 units after the tail of group 3.
		float gap = group1.first().getX() - scroller.getMulPipes3().peek().getTailX();
		assertTrue(gap >= 66 && gap <= 193);
		assertTrue(group1.size >= 2 && group1.size <= 4);
		for (int i = 1; i < group1.size; i++) {
			// Pipes in a group sit 4 units apart, tail to head.
			assertEquals(group1.get(i - 1).getTailX() + 4, group1.get(i).getX(), 0.01f);
		}
	}

	@Test
	public void eachRestartPutsOneSurriBesideEachBomb() {
		// Twenty runs give random layouts many chances to break the pairing.
		for (int run = 0; run < 20; run++) {
			for (int i = 0; i < 60; i++) {
				scroller.update(1 / 60f);
			}
			scroller.onRestart();
			Array<CoinOrBomb> bombs = new Array<CoinOrBomb>();
			bombs.addAll(scroller.getMulBombs1());
			bombs.addAll(scroller.getMulBombs2());
			bombs.addAll(scroller.getMulBombs3());
			Array<CoinOrBomb> surris = scroller.getMulSurri();
			assertEquals(bombs.size, surris.size);
			for (int i = 0; i < bombs.size; i++) {
				// Each surri is at the same index as its bomb, 11 right and 4 down from it.
				assertEquals(bombs.get(i).getX() + 11, surris.get(i).getX(), 0.01f);
				assertEquals(bombs.get(i).getY() + 4, surris.get(i).getY(), 0.01f);
			}
		}
	}

	@Test
	public void theGroundPiecesLeapfrog() {
		Ground front = scroller.getFrontGround();
		Ground back = scroller.getBackGround();
		// groundUpdate moves only the ground; the loop ends once the front piece has been moved
		// behind the back one.
		for (int i = 0; i < 600 && front.getX() < back.getX(); i++) {
			scroller.groundUpdate(1 / 60f);
		}
		assertFalse(front.isScrolledLeft());
		assertEquals(back.getTailX(), front.getX(), 0.01f);
		assertTrue(back.getX() < 0);
	}
}
