/*
 * Stand-in for the ad SDK's callback interface: the SDK calls these when an ad is shown or
 * clicked. This stand-in shows no ads, so it never calls them.
 */
package com.selrorio;

public interface AdViewInterface {
	public void onDisplayAd();

	public void onClickAd();
}
