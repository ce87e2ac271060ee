/*
 * Splits a word into groups of at most eight characters and deals them out randomly, one group at
 * a time, before any of the next group.
 */
package com.valderix.app.japanese.n2.exam.chinese;

import java.util.ArrayList;

public class CharacterLibrary {
	ArrayList<CharGroup> mChGroupList = new ArrayList<CharGroup>();
	public static final char CHAR_NULL = '\0';
	
	public void setJapaneseWord(String word_jp) {
		int i;
		mChGroupList.clear();
		String trimmedWord = word_jp.trim();
		CharGroup group = new CharGroup();
		// A 10-character word gives groups of 8 and 2, while an empty trimmed word leaves one
		// empty group.
		for (i=0; i<trimmedWord.length(); i++) {
			if (group.addCharacter(trimmedWord.charAt(i)) == false) {
				mChGroupList.add(group);
				group = new CharGroup();
				group.addCharacter(trimmedWord.charAt(i));
			}
		}
		mChGroupList.add(group);
	}
	
	public char getRandomCharacter() {
		char ret = CHAR_NULL;
		if (mChGroupList.isEmpty() == false) {
			ret = mChGroupList.get(0).getRandomCharacter();
			// first group is used up: drop it and try the next one
			if (ret == CHAR_NULL) {
				mChGroupList.remove(0);
				ret = getRandomCharacter();
			}
		}
		return ret;
	}
	
	/**
	 * Only ch's first char is used, so ch must be non-empty. It joins the front group, or a new
	 * front group if that one is full or missing, so it is drawn next.
	 */
	public void pushBackCharacter(String ch) {
		if (mChGroupList.isEmpty()) {
			CharGroup group = new CharGroup();
			group.addCharacter(ch.charAt(0));
			mChGroupList.add(0,group);
		} else {
			if (mChGroupList.get(0).addCharacter(ch.charAt(0)) == false) {
				CharGroup group = new CharGroup();
				group.addCharacter(ch.charAt(0));
				mChGroupList.add(0,group);
			}
		}
	}
}
