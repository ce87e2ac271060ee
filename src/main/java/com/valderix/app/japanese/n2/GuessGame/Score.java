/*
 * Keeps the game score with a point base set by level: 100, 500 or 1000 for 4, 6 or 8 answers.
 * Rewards scale with how much of the word was still hidden, and penalties take a fraction of the
 * base.
 */
package com.valderix.app.japanese.n2.GuessGame;

public class Score {
	public static final int LEVEL_CHILD = 100;
	public static final int LEVEL_ADULT = 500;
	public static final int LEVEL_PROFESSIONAL = 1000;
	
	public static final float DOWN_LEVEL_SUPER = 2.0F;
	public static final float DOWN_LEVEL_HIGH = 0.5F;
	public static final float DOWN_LEVEL_MID = 0.3F;
	public static final float DOWN_LEVEL_LOW = 0.1F;
	
	private int mScore = 0;
	private int mLevel;

	public Score(int level) {
		switch (level) {
		case GuessGameActivity.GAME_CHILD:
			mLevel = LEVEL_CHILD;
			break;
		case GuessGameActivity.GAME_ADULT:
			mLevel = LEVEL_ADULT;
			break;
		case GuessGameActivity.GAME_PROFESSIONAL:
			mLevel = LEVEL_PROFESSIONAL;
			break;
		default:
			mLevel = LEVEL_CHILD;
			break;
		}
	}

	/*
	 * valid length and all length of one answer.
	 */
	public void addScore(int valid, int all) {
		// Integer arithmetic: with base 100 and 2 of 5 letters shown, this adds 100*3/5 = 60.
		mScore += (mLevel * (all - valid) / all);
	}

	public String getScore() {
		return "得分： " + mScore;
	}
	
	public String getScoreString() {
		return "" + mScore;
	}
	
	/*
	 * down_level - Score.DOWN_LEVEL_XX
	 */
	public void scoreDown(float downLevel) {
		// The compound assignment truncates to int: base 500 times 0.1 takes off 50.
		mScore -= (mLevel * downLevel);
	}
}
