/*
 * Builds the option list for one multiple-choice question: level-1 distractors are taken in a row
 * from a random start in the data list, and the correct answer is then put in at a random place.
 * The constructor and setAnswer run the same steps, so one instance can be filled again.
 */
package com.valderix.app.japanese.n2.GuessGame;

import java.util.ArrayList;
import java.util.Random;

public class Answers {
	ArrayList<String> mAnswers = new ArrayList<String>();
	public Answers(int level,ArrayList<String> dataList,String correctAnswer){
		mAnswers.clear();
		Random r = new Random();
		// An empty data list makes nextInt throw.
		int start = r.nextInt(dataList.size());
		int i = 0;
		for(i=0;i<level-1;i++){
			int offset = start+i;
			// Wraps only once, e.g. size 5, start 3, level 4 gives offsets 3, 4, 0.
			if(offset>=dataList.size()){
				offset -= dataList.size();
			}
			if(!correctAnswer.equals(dataList.get(offset))){
				mAnswers.add(dataList.get(offset));
			}else{
				// Skipping the correct answer adds one more pass, so there are still level-1
				// distractors.
				level++;
			}
		}
		// Random the order to put the correct answer
		mAnswers.add(r.nextInt(mAnswers.size()+1),correctAnswer);
	}
	public void setAnswer(int level,ArrayList<String> dataList,String correctAnswer){
		mAnswers.clear();
		Random r = new Random();
		int start = r.nextInt(dataList.size());
		int i = 0;
		for(i=0;i<level-1;i++){
			int offset = start+i;
			if(offset>=dataList.size()){
				offset -= dataList.size();
			}
			if(!correctAnswer.equals(dataList.get(offset))){
				mAnswers.add(dataList.get(offset));
			}else{
				level++;
			}
		}		// Random the order to put the correct answer
		// With size+1 possible slots, the answer can also land last.
		mAnswers.add(r.nextInt(mAnswers.size()+1),correctAnswer);
	}
	public ArrayList<String> getList(){
		// Returns the live list, which the next setAnswer clears and refills.
		return mAnswers;
	}
}
