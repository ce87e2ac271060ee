package com.valderix.app.japanese.n2.mistake;

import com.valderix.app.japanese.n2.framework.WordInfo;
import com.valderix.app.japanese.n2.library.FileIO;
import com.valderix.app.japanese.n2.library.InfoParser;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Words answered wrong, each with an error counter, mirrored to MISTAKE_LIST. The entries are
 * copies, since the words in WordInfoList are pooled and reused.
 */
public class Mistake {
	private static ArrayList<WordInfo> mMistakeList = new ArrayList<WordInfo>();
	
	/**
	 * Replaces the in-memory record with the file's entries. If reading fails, the record is kept.
	 */
	public static void MistakeStartUp() {
		try {
			ArrayList<String> lines = FileIO.readTextFile(FileIO.getFile(FileIO.MISTAKE_LIST));
			ArrayList<WordInfo> words = new ArrayList<WordInfo>();
			InfoParser.ParserWord(lines, words);
			mMistakeList.clear();
			for (int i = 0; i < words.size(); i++) {
				mMistakeList.add(new WordInfo(words.get(i)));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void addMistakeWordInfo(WordInfo info) {
		for (int i = 0; i < mMistakeList.size(); i++) {
			if (mMistakeList.get(i).isContained(info)) {
				mMistakeList.get(i).plusErrorCounter();
				return;
			}
		}
		WordInfo mistake = new WordInfo(info);
		mistake.error_counter = 1;
		mMistakeList.add(mistake);
	}
	
	/**
	 * A right answer lowers the matching entry's counter; the entry leaves the record once
	 * reduceErrorCounter says it reached its boundary.
	 */
	public static void reduceMistakeWordInfo(WordInfo info) {
		for (int i = 0; i < mMistakeList.size(); i++) {
			if (mMistakeList.get(i).isContained(info)) {
				if (mMistakeList.get(i).reduceErrorCounter()) {
					mMistakeList.remove(i);
				}
				return;
			}
		}
	}
	
	public static int getValidSize() {
		return getMistakeInfoList().size();
	}
	
	/**
	 * The entries whose counter is above 0.
	 */
	public static ArrayList<WordInfo> getMistakeInfoList() {
		ArrayList<WordInfo> valid = new ArrayList<WordInfo>();
		for (int i = 0; i < mMistakeList.size(); i++) {
			if (mMistakeList.get(i).error_counter > 0) {
				valid.add(mMistakeList.get(i));
			}
		}
		return valid;
	}
	
	public static void saveMistakeWordInfo() {
		String text = "";
		for (int i = 0; i < mMistakeList.size(); i++) {
			text += mMistakeList.get(i).toStringWithErCounter();
		}
		try {
			FileIO.writeTextFile(FileIO.getFile(FileIO.MISTAKE_LIST), text + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
