/*
 * Holds one practice question, its full answer-choice text and the correct answer, all set
 * together by setInfo.
 */
package com.valderix.app.japanese.n2.wordpractice;

class PracticeInfo
{
	String question;
	String allanswers;
	String answer;
	
	/** Interface **/
	public void setInfo(String que, String answers, String ans)
	{
		question = que;
		allanswers = answers;
		answer = ans;
	}
	
	public String getQuestion()
	{
		return question;
	}
	
	public String getAnswer()
	{
		return answer;
	}
	
	public String getAllAnswers()
	{
		return allanswers;
	}
}
