/*
 * Tracks player health from 100 and mirrors it on a ProgressBar. Correct answers add 10 while
 * below 100; loseHealthPoint subtracts a penalty, clamps at 0 and returns true once health is
 * gone, e.g. losing 60 twice from 100 ends at 0.
 */
package com.valderix.app.japanese.n2.GuessGame;

import android.widget.ProgressBar;

public class HealthPoint {
	public static final int LOSE_HIGH = 60;
	public static final int LOSE_MID = 40;
	public static final int LOSE_LOW = 20;
	
	private ProgressBar mBar;
	private int mHealthPoint;

	public HealthPoint(ProgressBar bar) {
		mBar = bar;
		mHealthPoint = 100;
		mBar.setProgress(mHealthPoint);
	}

	public void addHealthPoint() {
		if (mHealthPoint < 100) {
			mHealthPoint += 10;
			mBar.setProgress(mHealthPoint);
		}
	}

	public boolean loseHealthPoint(int level) {
		boolean ret = false;
		if (mHealthPoint > 0) {
			mHealthPoint -= level;
			if (mHealthPoint <= 0) {
				mHealthPoint = 0;
				ret = true;
			}
			mBar.setProgress(mHealthPoint);
		} else
			ret = true;
		return ret;
	}
}
