/*
 * Stand-in for the ad SDK's banner view: an empty layout that shows no ad and loads nothing.
 */
package com.selrorio;

import android.content.Context;
import android.widget.LinearLayout;

public class AdViewLayout extends LinearLayout {
	private AdViewInterface adViewInterface;

	public AdViewLayout(Context context, String key) {
		super(context);
	}

	public void setAdViewInterface(AdViewInterface adViewInterface) {
		this.adViewInterface = adViewInterface;
	}
}
