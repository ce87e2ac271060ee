/*
 * Turns lines of tagged text into records. Vocabulary lines become WordInfo objects appended to
 * the caller's list, Name and Result line pairs become score list elements, and groups of three
 * lines become practice questions. The word parsers collect tag values line by line and emit one
 * WordInfo at each s_cn: line. Field values therefore carry over into later entries until a line
 * with the same tag replaces them.
 */
package com.valderix.app.japanese.n2.library;

import com.valderix.app.japanese.n2.framework.WordInfo;
import com.valderix.app.japanese.n2.scorelist.ScoreListElements;
import com.valderix.app.japanese.n2.wordpractice.WordPracticeInfo;

import java.util.ArrayList;

public class InfoParser {

	public static final int MAXSIZE = 100;
	
	private static final String ERROR_COUNTER = "er_cnt:";
	private static final String WORD_JP = "w_jp:";
	private static final String WORD_PS = "w_ps:";
	private static final String WORD_TP = "w_tp:";
	private static final String WORD_CN = "w_cn:";
	private static final String SENTENCE_JP = "s_jp:";
	private static final String SENTENCE_CN = "s_cn:";
	
	public static Pool.PoolObjectFactory<WordInfo> factory = new Pool.PoolObjectFactory<WordInfo>() {
		
		@Override
		public WordInfo createObject() {
			return new WordInfo();
		}
	};
	/**
	 * WordInfo objects come from this shared pool, built with the factory above and MAXSIZE.
	 */
	public static Pool<WordInfo> WordInfoPool = new Pool<WordInfo>(factory,MAXSIZE);
	
	public static void ParserWord(String[] strlist, ArrayList<WordInfo> mLibrary){
		String mWord_JP = null;
		String mWord_PS = null;
		String mWord_TP = null;
		String mWord_CN = null;
		String mSentence_JP = null;
		// The count is 0 for entries that come before any er_cnt: line.
		String mError_counter = "0";
		
		//Strip a UTF-8 byte order mark from the first line.
		if(strlist.length !=0  )
		strlist[0] = deleteUnicode_8StartData(strlist[0]);
		
		// By this point, element 0 of the caller's array has been overwritten with its cleaned
		// text.
		for(int loop = 0 ; loop < strlist.length ; loop++)
		{	
			// Each line is tested against every tag, and replace removes every occurrence of the
			// tag. Only the w_jp: value is trimmed.
			if(strlist[loop].contains(ERROR_COUNTER))
				mError_counter = strlist[loop].replace(ERROR_COUNTER, "");
			
			if(strlist[loop].contains(WORD_JP))
				mWord_JP = strlist[loop].replace(WORD_JP, "").trim();
			
			if(strlist[loop].contains(WORD_PS))
				mWord_PS = strlist[loop].replace(WORD_PS, "");
			
			if(strlist[loop].contains(WORD_TP))
				mWord_TP = strlist[loop].replace(WORD_TP, "");
			
			if(strlist[loop].contains(WORD_CN))
				mWord_CN = strlist[loop].replace(WORD_CN, "");
			
			if(strlist[loop].contains(SENTENCE_JP))
				mSentence_JP = strlist[loop].replace(SENTENCE_JP, "");
			
			// An s_cn: line closes an entry. For example, after er_cnt:2, w_jp:, w_cn: and s_cn:
			// lines, one WordInfo is added with error count 2. parseInt throws
			// NumberFormatException if the untrimmed er_cnt: text is not a plain integer.
			if(strlist[loop].contains(SENTENCE_CN))
			{	
				String mSentence_CN = strlist[loop].replace(SENTENCE_CN, "");
				
				WordInfo wordInfo = WordInfoPool.newObject();
				
				wordInfo.setWordInfo(mWord_JP, mWord_PS, mWord_TP, mWord_CN, mSentence_JP, mSentence_CN, Integer.parseInt(mError_counter));
				
				mLibrary.add(wordInfo);
				
			}
		}
	}
	
	/**
	 * Parses the same way as the array version, but replaces element 0 of the list with its
	 * cleaned text.
	 */
	public static void ParserWord(ArrayList<String> strlist, ArrayList<WordInfo> mLibrary){
		String mWord_JP = null;
		String mWord_PS = null;
		String mWord_TP = null;
		String mWord_CN = null;
		String mSentence_JP = null;
		String mError_counter = "0";
		//Strip a UTF-8 byte order mark from the first line.
		if(!strlist.isEmpty() )
		strlist.set(0,deleteUnicode_8StartData(strlist.get(0)));
		
		for(int loop = 0 ; loop < strlist.size() ; loop++)
		{				
			if(strlist.get(loop).contains(ERROR_COUNTER))
				mError_counter = strlist.get(loop).replace(ERROR_COUNTER, "");
			
			if(strlist.get(loop).contains(WORD_JP))
				mWord_JP = strlist.get(loop).replace(WORD_JP, "").trim();
			
			if(strlist.get(loop).contains(WORD_PS))
				mWord_PS = strlist.get(loop).replace(WORD_PS, "");
			
			if(strlist.get(loop).contains(WORD_TP))
			{mWord_TP = strlist.get(loop).replace(WORD_TP, "");}				
			
			if(strlist.get(loop).contains(WORD_CN))
			{mWord_CN = strlist.get(loop).replace(WORD_CN, "");}			
			
			if(strlist.get(loop).contains(SENTENCE_JP))
			{mSentence_JP = strlist.get(loop).replace(SENTENCE_JP, "");}				
			
			if(strlist.get(loop).contains(SENTENCE_CN))
			{	
				String mSentence_CN = strlist.get(loop).replace(SENTENCE_CN, "");
				
				WordInfo wordInfo = WordInfoPool.newObject();
				
				wordInfo.setWordInfo(mWord_JP, mWord_PS, mWord_TP, mWord_CN, mSentence_JP, mSentence_CN, Integer.parseInt(mError_counter));
				
				mLibrary.add(wordInfo);
			}
		}
		
	}
	
	private static String deleteUnicode_8StartData( String inputtext ){
		// Only lines longer than two characters are checked. A leading U+FEFF mark becomes a
		// space, and trim then removes it with any other outer whitespace.
		if(inputtext.length() > 2)
			if(inputtext.toCharArray()[0] == 65279)
				inputtext = inputtext.replace(inputtext.toCharArray()[0],' ');
		
		inputtext = inputtext.trim();
		
		return inputtext;
	}
	
	/**
	 * Each Name: line is read together with the line after it as its Result: line, and the loop
	 * then moves past the pair. A Name: line therefore must not be the last line.
	 */
	public static void ParseScoreList(ArrayList<String> mList){
		for(int loop = 0 ; loop < mList.size() ; loop++)
		{
			if(mList.get(loop).contains("Name:")){
				String ListName = mList.get(loop).replace("Name:","");
				loop +=1;
				String ListResult = mList.get(loop).replace("Result:","");
				
				ScoreListElements.addListElement(ListName, ListResult);
			}
		}
	}
	
	/**
	 * Reads exactly 10 questions from the first 30 lines, each as a question line, an all-answers
	 * line and a correct-answer line. An array shorter than 30 lines throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void ParseWordPractice(String[] mWordList){
		
		int loop = 0;
		
		for(int finishpage = 0 ; finishpage < 10 ; finishpage++){
			String mQuestion = mWordList[loop];
			loop += 1;
			
			String mAllAnswers = mWordList[loop];
			loop += 1;
			
			String mCorrectAnswer = mWordList[loop];
			loop += 1;
			
			WordPracticeInfo.addPracticeInfo(mQuestion, mAllAnswers, mCorrectAnswer);
		}		
	}
}
