/*
 * Tracks the letters a player has typed into the blanks of one word, together with the button each
 * came from, as a list of AnswerCharacter slots. Spaces in the word become fixed " " slots and
 * other characters start as "_". A write position moves forward on push and back on pop, skipping
 * space slots both ways, so letters are undone in the reverse of the order they were typed.
 */
package com.valderix.app.japanese.n2.exam.chinese;

import java.util.ArrayList;

public class UserAnswer {
	private static final char SPACE = ' ';
	private static final int INVALID_VALUE = -1;

	private ArrayList<AnswerCharacter> mCharacters = new ArrayList<AnswerCharacter>();
	/**
	 * Static, so the write position is shared by all UserAnswer instances; InitialAnswer resets it
	 * to 0.
	 */
	private static int answerIndex = 0;

	/**
	 * Returns word unchanged so the caller can keep it as the expected answer. For "ab c" the
	 * slots are "_", "_", " ", "_".
	 */
	public String InitialAnswer(String word) {
		mCharacters.clear();
		answerIndex = 0;
		for(int i = 0; i < word.length(); i++){
			if(word.charAt(i) == SPACE){
				mCharacters.add(new AnswerCharacter(INVALID_VALUE , " "));
			}
			else{
				mCharacters.add(new AnswerCharacter(INVALID_VALUE , "_"));
			}
		}
		return word;
	}

	/**
	 * Display form with a space after every slot, e.g. "a _   _ " after typing "a" into "ab c".
	 */
	public String getAnswerText() {
		String word = "";
		for (int i = 0; i < mCharacters.size(); i++) {
			word += mCharacters.get(i).oneCh + " ";
		}

		return word;
	}

	/**
	 * No separators, so a fully typed answer can be compared with the expected word directly.
	 */
	public String getAnswerString() {
		String word = "";
		for (int i = 0; i < mCharacters.size(); i++) {
			word += mCharacters.get(i).oneCh;
		}

		return word;
	}

	/**
	 * Ignored once every slot is filled; the recursion steps over space slots.
	 */
	public void pushAnswerString(String onech, int btnnum) {
		if (answerIndex < mCharacters.size()) {
			if (mCharacters.get(answerIndex).oneCh.equals(" ")) {
				answerIndex++;
				pushAnswerString(onech, btnnum);
			} else {
				mCharacters.get(answerIndex).oneCh = onech;
				mCharacters.get(answerIndex).btnNumber = btnnum;
				answerIndex++;
			}
		}
	}

	/**
	 * Returns null when nothing has been typed. The returned object is built from the slot before
	 * the slot is reset to "_", so it still holds the letter and the button number.
	 */
	public AnswerCharacter popAnswerString() {
		AnswerCharacter tCh = null;
		if (answerIndex > 0) {
			answerIndex--;
			if (mCharacters.get(answerIndex).oneCh.equals(" ")) {
				tCh = popAnswerString();
			} else {
				tCh = new AnswerCharacter(mCharacters.get(answerIndex));
				mCharacters.get(answerIndex).oneCh = "_";
			}
		}

		return tCh;
	}
}
