/*
 * Reveals a question word over timer ticks: showQuestion first counts down from the maximum timer
 * value, then shows a growing prefix of the word, then the whole word, and returns the state each
 * time.
 */
package com.valderix.app.japanese.n2.GuessGame;

public class Question {
	public static final int STATE_TIMER = 0;
	public static final int STATE_WORD = 1;
	public static final int STATE_FINISHED = 2;

	private String mAllWord;
	private String mShowWord;
	private int mState;
	private int mTimer;
	private int mMaxTimer;
	private int step = 1;

	public Question(String word, int maxTimer) {
		mAllWord = word;
		mMaxTimer = maxTimer;
		mTimer = mMaxTimer;
		mShowWord = "";
		mState = STATE_TIMER;

		clearWordStepInfo();
	}

	public void setQuestion(String word) {
		mAllWord = word;
		mShowWord = "";
		mState = STATE_TIMER;
		mTimer = mMaxTimer;

		clearWordStepInfo();
	}

	public int getValidLength() {
		return mShowWord.length();
	}

	public int getAllLength() {
		return mAllWord.length();
	}

	public int getState() {
		return mState;
	}

	/**
	 * With a countdown of 3, the ticks show 3, 2, 1; the fourth tick switches to the word and
	 * reveals its first part in the same call.
	 */
	public int showQuestion() {
		switch (mState) {
		case STATE_TIMER:
			TimerStateProcess();
			break;
		case STATE_WORD:
			WordStateProcess();
			break;
		case STATE_FINISHED:
			mShowWord = mAllWord;
			break;
		default:
			break;
		}
		return mState;
	}

	public String getShowString() {
		return mShowWord;
	}
	
	private void TimerStateProcess() {
		if (mTimer > 0) {
			mShowWord = "" + mTimer;
			mTimer--;
		} else {
			mState = STATE_WORD;
			mShowWord = "";
			showQuestion();
		}
	}

	private void WordStateProcess() {
		if (mShowWord.equals(mAllWord)) {
			mState = STATE_FINISHED;
			clearWordStepInfo();
		} else {
			// For a ten-letter word multi is 2.0, so steps 1 to 6 show 1, 3, 5, 7, 9 and then all
			// 10 letters. Words of five letters or fewer grow by one letter per tick.
			float multi = (float) (mAllWord.length() / 5.0);
			if (mAllWord.length() > 5) {
				// reveal the word in steps, never past its end
				mShowWord = mAllWord.substring(0, Math.min(
						(int) (step * multi) - 1, mAllWord.length()));
				step++;
			} else
				mShowWord = mAllWord.substring(0, mShowWord.length() + 1);
		}
	}

	private void clearWordStepInfo() {
		step = 1;
	}
}
