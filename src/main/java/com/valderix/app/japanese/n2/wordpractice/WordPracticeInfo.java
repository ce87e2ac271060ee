/*
 * Holds the questions of the practice group currently being worked through, as a static list of
 * pooled PracticeInfo objects, together with the group's name. setWordPracticeInfo returns the old
 * objects to the pool, passes the raw lines to InfoParser and then stores the name. The getters
 * index directly into the list and throw on out-of-range positions.
 */
package com.valderix.app.japanese.n2.wordpractice;

import com.valderix.app.japanese.n2.library.InfoParser;
import com.valderix.app.japanese.n2.library.Pool;

import java.util.ArrayList;

public class WordPracticeInfo
{

	public static final int MAXSIZE = 100;

	public static ArrayList<PracticeInfo> list = new ArrayList<PracticeInfo>();
	private static String mFileName = null;
	// Pool Objects
	public static Pool.PoolObjectFactory<PracticeInfo> factory = new Pool.PoolObjectFactory<PracticeInfo>()
	{
		public PracticeInfo createObject()
		{
			return new PracticeInfo();
		}
	};

	public static Pool<PracticeInfo> PracticeInfoPool = new Pool<PracticeInfo>(factory,
			MAXSIZE);

	/*** Public interface ***/
	public static void setWordPracticeInfo(String[] strlist, String name)
	{
		clearPracticeInfoList();
		InfoParser.ParseWordPractice(strlist);
		mFileName = name;
	}

	public static String getFileName()
	{
		return mFileName;
	}
	
	// Clear list
	public static void clearPracticeInfoList()
	{
		// The size is read once because each removal shrinks the list; removing index 0 len times
		// empties it.
		final int len = list.size();

		for (int i=0;i<len;i++)
		{
			PracticeInfoPool.free(list.remove(0));
		}
	}

	public static void addPracticeInfo(String question, String answers, String answer)
	{
		PracticeInfo info = PracticeInfoPool.newObject();

		// Only the answer is trimmed, since WordPracticeActivity compares it exactly against the
		// letters A to D.
		info.setInfo(question, answers, answer.trim());
		list.add(info);
	}

	public static String getPracticeQuestion(int pos)
	{
		return list.get(pos).getQuestion();
	}

	public static String getPracticeAnswer(int pos)
	{
		return list.get(pos).getAnswer();
	}

	public static String getPracticeAllAnswers(int pos)
	{
		return list.get(pos).getAllAnswers();
	}

	public static int getSize()
	{
		return list.size();
	}
}
