/*
 * Keeps finished course names in one static list shared by all callers. CourseInfoStartUp loads
 * that list from the FinishCourse file, and each addition rewrites the whole file. If that read
 * fails, the earlier list stays in place.
 */
package com.valderix.app.japanese.n2.library;

import java.io.IOException;
import java.util.ArrayList;

public class CourseInfoList {
	private static ArrayList<String> mFileNames = new ArrayList<String>();
	
	public static void CourseInfoStartUp(){
		OpenFinishCourseFile();		
	}
	
	public static void addFinishCourseName(String mFileName){
		// Nothing checks for duplicates, so a name added twice is stored and saved twice.
		mFileNames.add(mFileName);
		saveFinishCoursesInfo();
	}
	
	public static void saveFinishCoursesInfo()
	{
		try
		{
			FileIO.writeTextFile(FileIO.getFile(FileIO.FINISH_COURSE_FILE), FileIO.arrayToText(getFinishCourseName()));
		}
		
		catch(IOException ex)
		{ex.printStackTrace();}
	}
	
	public static ArrayList<String> getFinishCourseName(){
		// Returns the live list, so a caller's changes end up in the next save.
		return mFileNames;
	}
	
	public static void OpenFinishCourseFile()
	{
		try {
			mFileNames = FileIO.readTextFile(FileIO.getFile(FileIO.FINISH_COURSE_FILE));
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	public static boolean isFileFinished(String filename)
	{
		boolean isFinished = false;
		
		for(int page = 0 ; page < mFileNames.size() ; page++)
		{
			if(mFileNames.get(page).equals(filename))
			{
				isFinished = true;
				
				break;
			}
		}
		
		return isFinished;
		
	}

}
