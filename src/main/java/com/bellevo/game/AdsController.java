/*
 * Declares the two calls a platform supplies to show or hide a banner ad.
 */
package com.bellevo.game;

public interface AdsController {
	public void showBannerAd();
	public void hideBannerAd();
}
