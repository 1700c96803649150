/*
 * Root libGDX game: it loads all assets, opens the single GameScreen, and frees the assets after
 * Game's own disposal.
 */
package com.bellevo.game;

import com.badlogic.gdx.Game;
import com.bellevo.mrhelpers.AssetLoader;
import com.bellevo.screens.GameScreen;

public class MrRunGame extends Game {

	private AdsController adsController;

	public MrRunGame(AdsController adsController) {
		this.adsController = adsController;
	}

	@Override
	public void create() {
		// This must come first, because GameScreen builds an InputHandler that reads
		// AssetLoader.pauseButton.
		AssetLoader.load();
		setScreen(new GameScreen(adsController));
	}

	@Override
	public void dispose() {
		super.dispose();
		AssetLoader.dispose();
	}
}
