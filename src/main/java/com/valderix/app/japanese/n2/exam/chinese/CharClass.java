/*
 * A mutable one-character holder, so pooled instances can be reused through setChar.
 */
package com.valderix.app.japanese.n2.exam.chinese;

class CharClass {
	public char ch;
	
	public CharClass() {
		
	}
	
	public CharClass(char ch) {
		this.ch = ch;
	}

	public void setChar(char ch) {
		this.ch = ch;
	}
}
