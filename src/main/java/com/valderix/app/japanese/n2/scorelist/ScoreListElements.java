/*
 * Keeps the score list as shared static state, sorted from the highest score to the lowest, and
 * writes it to the score file through FileIO. Entry objects come from a Pool of size 50 and go
 * back to it when an entry is removed or the list is cleared. initialScoreListInfo first clears
 * the list, then reads the score file and hands its lines to InfoParser.
 */
package com.valderix.app.japanese.n2.scorelist;

import com.valderix.app.japanese.n2.library.FileIO;
import com.valderix.app.japanese.n2.library.InfoParser;
import com.valderix.app.japanese.n2.library.Pool;

import java.io.IOException;
import java.util.ArrayList;

public class ScoreListElements
{
	private static final int ELEMENT_MAX_SIZE = 50;
	private static Pool.PoolObjectFactory<ListElement> factory = new Pool.PoolObjectFactory<ListElement>()
	{
		public ListElement createObject()
		{
			return new ListElement();
		}
	};
	private static Pool<ListElement> mPool = new Pool<ListElement>(factory, ELEMENT_MAX_SIZE);
	
	// Elements Storage
	private static ArrayList<ListElement> mList = new ArrayList<ListElement>();
	
	/** Public Interface **/
	public static void initialScoreListInfo()
	{
		clearElements();
		readListInfo();
	}
	
	public static void addListElement(String name, String result)
	{
		ListElement element = mPool.newObject();
		
		element.setElement(name, result);
		
		// The new entry goes before the first entry with a strictly lower score, so an equal score
		// lands after the existing ones. With 90, 70, 70, adding 80 inserts at index 1, while
		// adding 70 falls through and is appended at the end.
		for (int i=0; i<mList.size(); i++)
		{
			if (mList.get(i).getScore() < element.getScore())
			{
				mList.add(i, element);
				return;
			}
		}
		
		mList.add(element);
	}
	
	public static void removeListElement(int position)
	{
		// Removing an out-of-range position throws IndexOutOfBoundsException; the removed entry
		// goes back to the pool.
		mPool.free(mList.remove(position));
	}
	
	public static int getElementsLength()
	{
		return mList.size();
	}
	
	public static ListElement getOneElement(int position)
	{
		ListElement element = null;
		// A position at or past the end yields null.
		if (position < mList.size())
		{
			element = mList.get(position);
		}
		
		return element;
	}
	
	public static void clearElements()
	{
		// Removes entries from the back so that no elements shift, and returns each one to the
		// pool.
		for (int i = mList.size(); i > 0; i--)
		{
			mPool.free(mList.remove(i - 1));
		}
	}
	
	// Save list information to file
	public static void saveCurrentListInfo()
	{
		String text = "";
		
		for (int i = 0; i < mList.size(); i++)
		{
			// Each entry becomes two lines, for example "Name:Ann" and "Result:85".
			text = text + "Name:" + mList.get(i).getName() + "\n";
			text = text + "Result:" + mList.get(i).getScoreString() + "\n";
		}
		
		try
		{
			FileIO.writeTextFile(FileIO.getFile(FileIO.GUESS_GAME_SCORE_LIST), text);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/**  Private Methods  **/
	// Read list information from file
	private static void readListInfo()
	{
		ArrayList<String> textlist = new ArrayList<String>();
		
		try
		{
			textlist = FileIO.readTextFile(FileIO.getFile(FileIO.GUESS_GAME_SCORE_LIST));
			// The text is parsed only if reading succeeds; if the read fails, the list stays empty
			// after the clear.
			InfoParser.ParseScoreList(textlist);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
