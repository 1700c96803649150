package com.bellevo.game.desktop;

import com.bellevo.game.AdsController;

/**
 * Plain stand-in for the banner ad service, which is not rebuilt here. It shows no ad and only
 * prints what the game asked for.
 */
public class DesktopAdsController implements AdsController {

	@Override
	public void showBannerAd() {
		System.out.println("Banner ad shown");
	}

	@Override
	public void hideBannerAd() {
		System.out.println("Banner ad hidden");
	}
}
