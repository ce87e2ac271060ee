/*
 * Tracks the paths of finished practice groups in a static list that is loaded from and saved to
 * the finish file through FileIO. Each new finish is appended and the whole list is rewritten.
 * isFileFinished matches by exact string equality, which WordListElements uses to mark groups as
 * done.
 */
package com.valderix.app.japanese.n2.wordpractice;

import com.valderix.app.japanese.n2.library.FileIO;

import java.io.IOException;
import java.util.ArrayList;

public class WordPracticeFinished
{
	private static ArrayList<String> mFileNames = new ArrayList<String>();

	/*** Public Interface ***/
	public static void WordPracticeStartUp()
	{
		OpenFinishCourseFile();
	}

	public static void addFinishCourseName(String name)
	{
		// No duplicate check is made, so finishing a group again appends its path again.
		mFileNames.add(name);
		saveFinishCoursesInfo();
	}

	public static void saveFinishCoursesInfo()
	{
		try
		{
			FileIO.writeTextFile(
					FileIO.getFile(FileIO.FINISH_PRACTICE_LIST),
					FileIO.arrayToText(getFinishCourseName()));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	// Getter methods
	public static ArrayList<String> getFinishCourseName()
	{
		// Returns the live list, so changes made by a caller alter the shared state.
		return mFileNames;
	}

	// Boolean getter methods
	public static boolean isFileFinished(String name)
	{
		boolean IsAvailable = false;

		for (int i = 0; i < mFileNames.size(); i++)
		{
			if (mFileNames.get(i).equals(name))
			{
				IsAvailable = true;
				break;
			}
		}

		return IsAvailable;
	}

	// Read finished course names from file
	public static void OpenFinishCourseFile()
	{
		try
		{
			// Replaces the list with the file's contents; on IOException the previous list is
			// kept.
			mFileNames = FileIO.readTextFile(FileIO.getFile(FileIO.FINISH_PRACTICE_LIST));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
