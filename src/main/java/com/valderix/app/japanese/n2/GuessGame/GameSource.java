/*
 * Loads word files from assets, parses them into word entries and shuffles these into matching
 * static lists of questions and answers. initialGameSource must run first; the getters then read
 * that shared state, and the answer at each index belongs to the question at the same index. Each
 * new load replaces the previous set.
 */
package com.valderix.app.japanese.n2.GuessGame;

import android.content.Context;

import com.valderix.app.japanese.n2.framework.WordInfo;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.InfoParser;

import java.util.ArrayList;
import java.util.Random;

public class GameSource {
	private static ArrayList<QuestionPart> mQuestions = new ArrayList<QuestionPart>();
	private static ArrayList<String> mAnswers = new ArrayList<String>();
	public static void initialGameSource(Context con,ArrayList<String> fileNames,int amount){
		ArrayList<WordInfo> mSource = new ArrayList<WordInfo>();
		// Without clearing, a second load would add to the last game's questions.
		clearSourceList();
		// Repeat calling AssetsIO.getAssetsData to get source from it
		if(amount>fileNames.size()){
			// Asking for more files than exist loads every file once.
			for(int i=0;i<fileNames.size();i++){
				String[] list = AssetsIO.getAssetsData(con, fileNames.get(i));
				InfoParser.ParserWord(list, mSource);
			}			
		}
		else{
			// Picks files spread evenly from a random start, wrapping at the end: 10 files and
			// amount 3 give interval 3, so start 8 reads files 8, 1 and 4. An amount of zero would
			// divide by zero here.
			int interval = fileNames.size()/amount;
			Random r = new Random();
			int index = r.nextInt(fileNames.size());
			for(int i=0;i<amount;i++){
				String[] list = AssetsIO.getAssetsData(con, fileNames.get(index));
				InfoParser.ParserWord(list, mSource);
				index += interval;
				if(index>=fileNames.size()){
					index -= fileNames.size();
				}
			}
		}
		// Turn the collected words into questions and answers in random order
		initialQA(mSource);
	}
	
	public static QuestionPart getQuestionPart(int index){
		// Past the end this gives null; a negative index still throws.
		if(index<mQuestions.size()){
			return mQuestions.get(index);
		}
		return null;
	}

	public static ArrayList<String> getAnswers(){
		// This is the live list, which the next load clears.
		return mAnswers;
	}
	
	public static int getTotalSize(){
		return mQuestions.size();
	}
	
	private static void initialQA(ArrayList<WordInfo> source){
		Random r = new Random();
		// Removing a random entry until the list is empty shuffles it and empties the caller's
		// list.
		while(!source.isEmpty()){
			WordInfo t =source.remove(r.nextInt(source.size()));
			// Words with no phonetic symbol pair the Japanese with the Chinese and use the Chinese
			// as the answer. Otherwise the phonetic symbol is shown and the Japanese is the
			// answer.
			if(t.word_phonetic_symbol.length()==0){
				mQuestions.add(new QuestionPart(t.word_jp,t.word_cn));
				mAnswers.add(filterSymbol(t.word_cn));
			}else{
				mQuestions.add(new QuestionPart(t.word_phonetic_symbol,t.word_jp));
				mAnswers.add(filterSymbol(t.word_jp));
			}
		}
	}
	private static void clearSourceList(){
		mQuestions.clear();
		mAnswers.clear();
	}
	private static String filterSymbol(String info){
		// Turns ideographic commas into spaces, then trims the ends.
		String result = info.replace("、", " ");
		return result.trim();
	}
}
