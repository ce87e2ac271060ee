/*
 * InitialWordList must run first; it fills a shuffled queue of indices into WordInfoList.list.
 * getQuestion, getCorrectAnswer and getCorrectInfo read the head and need a non-empty queue;
 * changeToNextWord drops the head. After a miss, doMistake copies the head to the tail before the
 * move on, so the word returns later. getOtherAnswer draws wrong meanings spread across the whole
 * list.
 */
package com.valderix.app.japanese.n2.exam.japanese;

import com.valderix.app.japanese.n2.framework.WordInfo;
import com.valderix.app.japanese.n2.framework.WordInfoList;

import java.util.ArrayList;
import java.util.Random;

/**
 * Asks word_jp with its phonetic symbol and expects word_cn. The head of mIndexList is the current
 * question.
 */
public class JPPhoneticSymbolQuestion {

	private ArrayList<Integer> mIndexList = new ArrayList<Integer>();

	/**
	 * Same draw-and-remove shuffle as elsewhere: each index from 0 to size - 1 is appended once,
	 * in random order.
	 */
	public void InitialWordList() {
		ArrayList<Integer> tIndex = new ArrayList<Integer>();

		for (int i = 0; i < WordInfoList.list.size(); i++) {
			tIndex.add(i);
		}

		Random r = new Random();
		int mIndex = 0;
		for (int j = 0; j < WordInfoList.list.size(); j++) {
			mIndex = r.nextInt(tIndex.size());
			mIndexList.add(tIndex.get(mIndex));
			tIndex.remove(mIndex);
		}
	}

	public int getRestSize() {
		return mIndexList.size();
	}

	public String getQuestion() {
		WordInfo wor = WordInfoList.list.get(mIndexList.get(0));
		return wor.word_jp + " [" + wor.word_phonetic_symbol + "]";
	}

	public String getCorrectAnswer() {
		WordInfo wor = WordInfoList.list.get(mIndexList.get(0));
		return wor.word_cn;
	}

	/**
	 * Splits the list into Num strides of size / Num words and takes the same random offset in
	 * each. With 10 words and Num 3 the stride is 3, and offset 1 gives indices 1, 4 and 7. A pick
	 * equal to the current word moves one down, or up at index 0. Num must be positive and no
	 * larger than the list size, or the division or nextInt throws.
	 */
	public ArrayList<String> getOtherAnswer(int Num) {
		ArrayList<String> tAns = new ArrayList<String>();
		int otherRand = WordInfoList.list.size() / Num;
		int index = new Random().nextInt(otherRand);

		int tInt;
		for (int i = 0; i < Num; i++) {
			tInt = (i) * otherRand + index;
			if (tInt == mIndexList.get(0)) {
				if (tInt > 0) {
					tInt--;
				} else {
					tInt++;
				}
			}

			tAns.add(WordInfoList.list.get(tInt).word_cn);
		}

		return tAns;
	}

	/**
	 * Returns false and changes nothing when the queue is already empty.
	 */
	public boolean changeToNextWord() {
		boolean ischange = false;
		if (mIndexList.size() > 0) {
			mIndexList.remove(0);
			ischange = true;
		}
		return ischange;
	}

	public WordInfo getCorrectInfo() {
		return WordInfoList.list.get(mIndexList.get(0));
	}

	/**
	 * Appends the current index to the tail; call it before changeToNextWord, while the head still
	 * names the missed word.
	 */
	public void doMistake() {
		mIndexList.add(mIndexList.get(0));
	}
}
