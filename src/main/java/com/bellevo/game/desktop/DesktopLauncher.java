/*
 * Desktop entry point that opens a 640 by 360 LWJGL window titled Mr Run and runs the game with a
 * DesktopAdsController as its ad service.
 */
package com.bellevo.game.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.bellevo.game.MrRunGame;

public class DesktopLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Mr Run";
		// 16:9 gives a game height of 114, the height the sky is drawn to.
		config.width = 640;
		config.height = 360;
		new LwjglApplication(new MrRunGame(new DesktopAdsController()), config);
	}
}
