package com.valderix.app.japanese.n2.framework;

/**
 * One vocabulary entry. Instances are pooled and reused, so setWordInfo overwrites every field.
 */
public class WordInfo {
	
	/*
	 * Japanese word 
	 */
	public String word_jp;
	
	/*
	 * KANA 
	 */
	public String word_phonetic_symbol;
	
	/*
	 * Word type
	 */
	public String word_type;
	
	/*
	 * Chinese word 
	 */
	public String word_cn;
	
	/*
	 * Japanese sentence
	 */
	public String sentence_jp;
	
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
	public WordInfo(String w_jp, String w_ps, 
			String w_tp, String w_cn, 
			String s_jp, String s_cn,
			int ec) {
		word_jp = w_jp;
		word_phonetic_symbol = w_ps;
		word_type = w_tp;
		word_cn = w_cn;
		sentence_jp = s_jp;
		sentence_cn = s_cn;
		error_counter = ec;
	}
	
	public void setWordInfo(String w_jp, String w_ps, 
			String w_tp, String w_cn, 
			String s_jp, String s_cn,
			int ec) {
		word_jp = w_jp;
		word_phonetic_symbol = w_ps;
		word_type = w_tp;
		word_cn = w_cn;
		sentence_jp = s_jp;
		sentence_cn = s_cn;
		error_counter = ec;
	}
	
	public void setWordInfo(WordInfo info) {
		word_jp = info.word_jp;
		word_phonetic_symbol = info.word_phonetic_symbol;
		word_type = info.word_type;
		word_cn = info.word_cn;
		sentence_jp = info.sentence_jp;
		sentence_cn = info.sentence_cn;
		error_counter = info.error_counter;
	}
	
	public WordInfo(WordInfo info) {
		this(info.word_jp, info.word_phonetic_symbol, 
				info.word_type, info.word_cn,
				info.sentence_jp, info.sentence_cn,
				info.error_counter);
	}
	
	@Override
	public String toString() {
		String ret = "\nw_jp:" + word_jp;
		ret += "\nw_ps:" + word_phonetic_symbol;
		ret += "\nw_tp:" + word_type;
		ret += "\nw_cn:" + word_cn;
		ret += "\ns_jp:" + sentence_jp;
		ret += "\ns_cn:" + sentence_cn;
		
		return ret;
	}
	
	/*
	 * toString with error counter 
	 */
	public String toStringWithErCounter() {
		String ret = "\ner_cnt:" + error_counter;
		ret += "\nw_jp:" + word_jp;
		ret += "\nw_ps:" + word_phonetic_symbol;
		ret += "\nw_tp:" + word_type;
		ret += "\nw_cn:" + word_cn;
		ret += "\ns_jp:" + sentence_jp;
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
		// Entries match by word_jp alone, and word_jp must be non-null. The other fields are
		// ignored.
		return word_jp.equals(info.word_jp);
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
