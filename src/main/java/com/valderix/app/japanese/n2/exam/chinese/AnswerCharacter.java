/*
 * Pairs an answer character with its button number, and the second constructor copies both fields.
 */
package com.valderix.app.japanese.n2.exam.chinese;

class AnswerCharacter {
	public String oneCh;
	public int btnNumber;
	
	public AnswerCharacter(int btnNumber, String oneCh) {
		this.btnNumber = btnNumber;
		this.oneCh = oneCh;
	}
	
	public AnswerCharacter(AnswerCharacter item) {
		this.oneCh = item.oneCh;
		this.btnNumber = item.btnNumber;
	}
}
