package com.valderix.app.japanese.n2.GuessGame;

/**
 * One game question: the text revealed tick by tick, and the answer that must be pressed.
 */
public class QuestionPart {
	private String mQuestion;
	private String mAnswer;

	public QuestionPart(String question, String answer) {
		mQuestion = question;
		mAnswer = answer;
	}

	public String getQuestion() {
		return mQuestion;
	}

	public String getAnswer() {
		return mAnswer;
	}
}
