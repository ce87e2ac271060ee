/*
 * Keeps the shared static word list that other screens read by index, filling it either by parsing
 * string arrays through InfoParser or by copying external WordInfo entries into objects taken from
 * a pool. Replacing the list first returns each current entry to the pool and resets the learning
 * screen's index to 0, so display restarts at the first word of the new list. The add methods
 * append without clearing or resetting.
 */
package com.valderix.app.japanese.n2.framework;

import com.valderix.app.japanese.n2.learning.LearningActivity;
import com.valderix.app.japanese.n2.library.InfoParser;
import com.valderix.app.japanese.n2.library.Pool;

import java.util.ArrayList;
import java.util.List;

public class WordInfoList {
	/**
	 * The max size of word infomation object,
	 * do not set max size > the size of list
	 */
	public static final int MAXSIZE = 100;
	/*
	 * World information list 
	 */
	public static ArrayList<WordInfo> list = new ArrayList<WordInfo>();
	/*
	 * File Name 
	 */
	private static String mFileName = null;
	/*
	 * PoolObjectFactory 
	 */
	public static Pool.PoolObjectFactory<WordInfo> factory = new Pool.PoolObjectFactory<WordInfo>()
	{
		@Override
		public WordInfo createObject()
		{
			return new WordInfo();
		}
	};

	/*
	 * WordInfoPool 
	 */
	public static Pool<WordInfo> WordInfoPool = new Pool<WordInfo>(factory, MAXSIZE);
	
	/*
	 * Set WordInfo List from the file
	 */
	public static void setWordInfoList(String[] strlist, String name) {
		// Clearing comes first so the parsed words replace the old ones rather than follow them.
		clearWordInfoList();
		LearningActivity.resetLearningIndex();
		InfoParser.ParserWord(strlist, list);
		mFileName = name;
	}
	
	public static void addWordInfoList(String[] strlist)
	{
		InfoParser.ParserWord(strlist, list);
	}
	
	public static String getFileName() {
		return mFileName;
	}
	
	public static void clearWordInfoList() {
		int len = list.size();
		// The length is read before the loop because each removal shrinks the list; removing index
		// 0 that many times empties it and hands every entry back to the pool.
		for (int i = 0; i < len; i++) {
			WordInfoPool.free(list.remove(0));
		}
	}
	
	/*
	 * Set WordInfo by external list
	 */
	public static void setWordInfo(List<WordInfo> infoList, int size) {
		clearWordInfoList();
		LearningActivity.resetLearningIndex();

		// size must not exceed infoList.size(), or get throws IndexOutOfBoundsException.
		for (int i = 0; i < size; i++) {
			WordInfo newWordInfo = WordInfoPool.newObject();
			// setWordInfo overwrites all seven fields, so no earlier values in the object from the
			// pool remain.
			newWordInfo.setWordInfo(infoList.get(i));
			list.add(newWordInfo);
		}
	}
	
	public static void addExternalWordInfo(ArrayList<WordInfo> infoList) {
		for (int i = 0; i < infoList.size(); i++) {
			WordInfo newWordInfo = WordInfoPool.newObject();
			newWordInfo.setWordInfo(infoList.get(i));
			list.add(newWordInfo);
		}
	}
	
	/**
	 * Japanese word.
	 */
	public static String getJapaneseWord(int i) {
		// i must lie in 0..list.size()-1, or list.get throws; the other getters below follow the
		// same rule.
		return list.get(i).word_jp;
	}
	
	/**
	 * Phonetic symbol (kana).
	 */
	public static String getPhoneticSymbol(int i) {
		return list.get(i).word_phonetic_symbol;
	}
	
	/**
	 * Word type 
	 */
	public static String getWordType(int i) {
		return list.get(i).word_type;
	}
	
	/**
	 * Chinese word.
	 */
	public static String getChineseWord(int i) {
		return list.get(i).word_cn;
	}
	
	/**
	 * Japanese sentence.
	 */
	public static String getJapaneseSentence(int i) {
		return list.get(i).sentence_jp;
	}
	
	/**
	 * Chinese sentence.
	 */
	public static String getChineseSentence(int i) {
		return list.get(i).sentence_cn;
	}

}
