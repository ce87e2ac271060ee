package com.valderix.app.japanese.n2.exam.japanese;

import com.valderix.app.japanese.n2.framework.WordInfo;
import com.valderix.app.japanese.n2.framework.WordInfoList;

import java.util.ArrayList;
import java.util.Random;

/**
 * Deals every word in random order. Element 0 of mIndexList is always the current word, and words
 * answered wrongly are queued again at the tail.
 */
public class JPWordQuestion {
	
	private ArrayList<Integer> mIndexList = new ArrayList<Integer>();
	
	/**
	 * Initial word list in disorder
	 */
	public void InitialWordList() {
		
		ArrayList<Integer> templist = new ArrayList<Integer>();
				
		for (int i = 0; i < WordInfoList.list.size(); i++) {
			templist.add(i);
		}
		
		Random random = new Random();
		int index = 0;
		// Each pass moves one random remaining index out of templist, so mIndexList gets a
		// permutation. With 3 words the draws come from sizes 3, 2 and 1.
		for (int i = 0; i < WordInfoList.list.size(); i++) {
			index = random.nextInt(templist.size());
			mIndexList.add(templist.get(index));
			templist.remove(index);
		}
		


	}
	
	public int getRestSize() {
		
		return mIndexList.size();
		
	}
	
	/**
	 * Get the question(phonetic symbol or Japanese word)
	 */
	public String getQuestion() {

		// An empty kana falls back to word_jp as the prompt.
		WordInfo w_info = WordInfoList.list.get(mIndexList.get(0));
		if (w_info.word_phonetic_symbol.length() == 0) {
			return w_info.word_jp;
		} else {
			return w_info.word_phonetic_symbol;
		}
		
	}
	
	/**
	 * Get the correct answer
	 */
	public String getCorrectAnswer() {
		WordInfo w_info = WordInfoList.list.get(mIndexList.get(0));
		return w_info.word_cn;
	}
	
	/**
	 * Get the wrong answer
	 */
	public ArrayList<String> getOtherAnswer(int ansNum) {
		ArrayList<String> ansLists = new ArrayList<String> ();

		if (WordInfoList.list.size() > 4)
		{ 
			// Splits the list into ansNum equal bands and takes the same offset in each band, so
			// the distractors differ. With 20 words and ansNum 4: interval 5, offset 0..4,
			// positions offset, +5, +10, +15.
			int interval = WordInfoList.list.size() / ansNum;
			Random r = new Random();
			int offset = r.nextInt(interval);
			
			for (int i = 0; i < ansNum; i++) {
				int position = offset + interval * i;
				// Moving one step keeps the correct word out of the distractors. Position 0 moves
				// to 1 instead. With one word a band the picks are neighbours, so the word after
				// the last band is taken.
				if (position == mIndexList.get(0)) {
					if (interval == 1) {
						position = ansNum;
					} else if (position > 0) {
						position--;
					} else {
						position++;
					}
				}
				ansLists.add(WordInfoList.list.get(position).word_cn);
			}
		} 
		else {
			// Small lists draw with replacement, so a distractor may repeat or equal the correct
			// answer.
			for (int i = 0; i < ansNum; i++)
			{
				Random rand = new Random();
				int rand_int = rand.nextInt(WordInfoList.list.size());
				ansLists.add(WordInfoList.list.get(rand_int).word_cn);
			}
		}
		
		return ansLists;

	}
	
	/**
	 * Change to next word.
	 */
	public boolean changeToNextWord() {
		boolean ret = false;
		if (mIndexList.size() > 0) {
			mIndexList.remove(0);
			ret = true;
		} else {
			ret = false;
		}
		
		return ret;
	}
	
	/**
	 * Get the correct answer information.
	 */
	public WordInfo getCorrectInfo() {
		return WordInfoList.list.get(mIndexList.get(0));
	}
	
	/**
	 * If there is mistake, this will add the word to later once again.
	 */
	public void doMistake() {
		// The head entry stays until changeToNextWord removes it, so the word is met again after
		// the others.
		mIndexList.add(mIndexList.get(0));
	}
	
	/**
	 * If list is empty.
	 */
	public boolean isEmpty() {
		return mIndexList.isEmpty();
	}
}
