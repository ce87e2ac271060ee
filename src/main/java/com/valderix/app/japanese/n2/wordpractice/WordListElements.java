/*
 * Builds the static list of practice groups shown on the practice list screen, one entry for each
 * of the AssetsIO.PRACTICE_FILE_NUMBER practice files. setListElements recreates every entry from
 * the pool marked as not done. It then moves each group that WordPracticeFinished reports as
 * finished to the end and marks it done, so unfinished groups come first. The current position
 * records the row the user opened, and WordPracticeActivity later uses it to find that group's
 * path.
 */
package com.valderix.app.japanese.n2.wordpractice;

import android.content.Context;

import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.Pool;

import java.util.ArrayList;

public class WordListElements
{
	private final static int ELEMENT_MAX_SIZE = AssetsIO.PRACTICE_FILE_NUMBER;
	private static Pool.PoolObjectFactory<ListElement> factory = new Pool.PoolObjectFactory<ListElement>()
	{
		public ListElement createObject()
		{
			return new ListElement();
		}
	};
	private static Pool<ListElement> mPool = new Pool<ListElement>(
			factory, ELEMENT_MAX_SIZE);

	// Elements Storage
	private static ArrayList<ListElement> mList = new ArrayList<ListElement>();

	// Current Position Check
	private static int mCurrentPosition;

	/** Public Interface **/
	public static int getCurrentPosition()
	{
		return mCurrentPosition;
	}

	public static void setCurrentPosition(int currentPosition)
	{
		mCurrentPosition = currentPosition;
	}

	public static void setListElements(Context context)
	{
		int i;

		// Clearing first returns the old entries to the pool, whose size equals the number of
		// entries created below.
		clearElements();
		for (i = 0; i < ELEMENT_MAX_SIZE; i++)
		{
			mList.add(createElement(context, i, context
					.getString(R.string.practicelist_not_done)));
		}

		/** Check if answered. If it is, set to answered **/
		int index = 0;
		int originalLength = ELEMENT_MAX_SIZE;

		// The loop runs once per original entry, and index advances only when an entry stays in
		// place, because a finished entry is moved to the end and the next one slides into index.
		// With g1 and g2 finished out of g1, g2, g3, the list becomes g3, g1, g2, and the moved
		// entries are never revisited.
		for (i = 0; i < originalLength; i++)
		{
			String name = mList.get(index).getPath();
			if (WordPracticeFinished.isFileFinished(name))
			{
				mList.get(index).setDescription(
						context.getString(R.string.practicelist_done));
				mList.add(mList.remove(index));
			}
			else
			{
				index++;
			}
		}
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
		for (int i = mList.size(); i > 0; i--)
		{
			mPool.free(mList.remove(i - 1));
		}
	}

	/** Private Methods **/
	private static ListElement createElement(Context context, int position,
			String done)
	{
		ListElement element = mPool.newObject();

		// Group numbers count from 1 and are padded to two digits, so position 0 becomes "01" and
		// position 11 becomes "12". The same 1-based number is passed to getPracticeName.
		if ((position + 1) < 10)
		{
			element.setElement(context.getString(R.string.wordpracticelist_group)
					+ "0" + (position + 1), done, AssetsIO.getPracticeName(position + 1));
		}
		else
		{
			element.setElement(context.getString(R.string.wordpracticelist_group)
					+ (position + 1), done, AssetsIO.getPracticeName(position + 1));
		}

		return element;
	}
}
