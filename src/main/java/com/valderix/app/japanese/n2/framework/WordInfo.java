package com.valderix.app.japanese.n2.framework;

/**
 * One vocabulary entry. Instances are pooled and reused, so setWordInfo overwrites every field.
 */
public class WordInfo {
	
	/*
	 * English word 
	 */
	public String word_en;
	
	/*
	 * KANA 
	 */
	public String word_phonetic_symbol;
	
	/*
	 * English word type
	 */
	public String word_type;
	
	/*
	 * Chinese word 
	 */
	public String word_cn;
	
	/*
	 * English sentence
	 */
	public String sentence_en;
	
	/*
	 * Chinese sentence
	 */
	public String sentence_cn;
	
	/*
	 * Mistake times 
	 */
	public int error_counter;
	
	/*
	 * Default Construction 
	 */
	public WordInfo() {
		
	}
	
	/*
	 * Construction with parameter 
	 */
	public WordInfo(String w_en, String w_ps, 
			String w_tp, String w_cn, 
			String s_en, String s_cn,
			int ec) {
		word_en = w_en;
		word_phonetic_symbol = w_ps;
		word_type = w_tp;
		word_cn = w_cn;
		sentence_en = s_en;
		sentence_cn = s_cn;
		error_counter = ec;
	}
	
	public void setWordInfo(String w_en, String w_ps, 
			String w_tp, String w_cn, 
			String s_en, String s_cn,
			int ec) {
		word_en = w_en;
		word_phonetic_symbol = w_ps;
		word_type = w_tp;
		word_cn = w_cn;
		sentence_en = s_en;
		sentence_cn = s_cn;
		error_counter = ec;
	}
	
	public void setWordInfo(WordInfo info) {
		word_en = info.word_en;
		word_phonetic_symbol = info.word_phonetic_symbol;
		word_type = info.word_type;
		word_cn = info.word_cn;
		sentence_en = info.sentence_en;
		sentence_cn = info.sentence_cn;
		error_counter = info.error_counter;
	}
	
	public WordInfo(WordInfo info) {
		this(info.word_en, info.word_phonetic_symbol, 
				info.word_type, info.word_cn,
				info.sentence_en, info.sentence_cn,
				info.error_counter);
	}
	
	@Override
	public String toString() {
		// The jp labels print word_en and sentence_en.
		String ret = "\nw_jp:" + word_en;
		ret += "\nw_ps:" + word_phonetic_symbol;
		ret += "\nw_tp:" + word_type;
		ret += "\nw_cn:" + word_cn;
		ret += "\ns_jp:" + sentence_en;
		ret += "\ns_cn:" + sentence_cn;
		
		return ret;
	}
	
	/*
	 * toString with error counter 
	 */
	public String toStringWithErCounter() {
		String ret = "\ner_cnt:" + error_counter;
		ret += "\nw_jp:" + word_en;
		ret += "\nw_ps:" + word_phonetic_symbol;
		ret += "\nw_tp:" + word_type;
		ret += "\nw_cn:" + word_cn;
		ret += "\ns_jp:" + sentence_en;
		ret += "\ns_cn:" + sentence_cn;
		
		return ret;
	}
	
	/**
	 * Returns this object itself, so changes through it affect the stored entry.
	 */
	public WordInfo getWordInfo() {
		return this;
	}
	
	public boolean isContained (WordInfo info) {
		// Entries match by word_en alone, and word_en must be non-null. The other fields are
		// ignored.
		return word_en.equals(info.word_en);
	}
	
	public void plusErrorCounter () {
		error_counter++;
	}
	
	/**
	 * 
	 * @return If the error counter reach the boundary, like negative 5, 
	 * the function will return true, otherwise false.
	 */
	public boolean reduceErrorCounter () {
		// The counter drops before the test. At -5 it becomes -6 and returns true, at -4 it
		// becomes -5 and returns false. Starting from 0, the sixth call is the first to return
		// true.
		if (--error_counter < -5) {
			return true;
		} else {
			return false;
		}
	}
}
