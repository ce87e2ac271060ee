/*
 * Shows a test ad layout and, when the view with the app's learning_layout id is found in it, sets
 * the ad targeting modes and adds an ad view inside that layout. The activity registers itself as
 * the ad view's listener, but its display and click callbacks do nothing.
 */
package com.selrorio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.ads.R;

public class Invoker 
	extends Activity 
	implements AdViewInterface
{
	public Invoker(){
		super();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admob_layout_320_50_test);
		
		LinearLayout layout = (LinearLayout)findViewById(com.valderix.app.japanese.n2.R.id.learning_layout);
		// The id comes from the app's resource class, while the layout comes from the ad package,
		// so without that view no ad is added.
		if(layout != null){
			AdViewTargeting.setUpdateMode(AdViewTargeting.UpdateMode.EVERYTIME);
			AdViewTargeting.setRunMode(AdViewTargeting.RunMode.TEST);
			AdViewTargeting.setChannel(AdViewTargeting.Channel.GOOGLEMARKET);
		    AdViewLayout avl = new AdViewLayout(this, "SDK20112329030438tszavk4qc7d0716");
			avl.setAdViewInterface(this);
		    layout.addView(avl);
			layout.invalidate();
		}
	}

	/**
	 * Display and click notifications are accepted and ignored.
	 */
	public void onDisplayAd() {
	}
	
	public void onClickAd() {
	}
}
