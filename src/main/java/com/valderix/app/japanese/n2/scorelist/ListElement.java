/*
 * Holds one score entry: a trimmed name and an integer score parsed from text, which it returns
 * either as a number or as a string.
 */
package com.valderix.app.japanese.n2.scorelist;

class ListElement
{
	private String name;
	private int score;
	
	public void setElement(String name, String des)
	{
		this.name = name.trim();
		// The score text must be a decimal integer, because Integer.parseInt throws
		// NumberFormatException otherwise.
		this.score = Integer.parseInt(des);
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getScore()
	{
		return score;
	}
	
	public String getScoreString()
	{
		return "" + score;
	}
}
