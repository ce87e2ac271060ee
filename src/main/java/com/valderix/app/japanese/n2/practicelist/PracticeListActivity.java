/*
 * Builds one row per course file each time the screen resumes, marks each row done or not done
 * from CourseInfoList, and keeps each row's CourseInfo in the same order. A tap loads that row's
 * course words into WordInfoList, with its path as the file name. MenuActivity reads that name
 * when it opens learning.
 */
package com.valderix.app.japanese.n2.practicelist;

import android.app.Activity;
import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.framework.WordInfoList;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.CourseInfo;
import com.valderix.app.japanese.n2.library.CourseInfoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists every course, done or not done. A tap loads that course's words and returns RESULT_OK.
 */
public class PracticeListActivity extends ListActivity
{
	/**
	 * A course's name is its asset path, the name CourseInfoList records when it is finished.
	 */
	private ArrayList<CourseInfo> mCourses = new ArrayList<CourseInfo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practicelist);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The list is rebuilt on each resume so the done marks follow courses finished while the
		// screen was covered.
		displayAllFileInList();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		// Rows and mCourses are filled in the same order, so position 1 gives the path of course
		// file 2.
		String path = mCourses.get(position).getCourseName();
		WordInfoList.setWordInfoList(AssetsIO.getAssetsData(this, path), path);
		setResult(Activity.RESULT_OK);
		finish();
	}
	
	private void displayAllFileInList()
	{
		// The list is cleared first, since onResume runs again on each return and would otherwise
		// add a second set of courses.
		mCourses.clear();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		// Course files are numbered from 1.
		for (int i = 1; i <= AssetsIO.CORE_FILE_NUMBER; i++)
		{
			String path = AssetsIO.getPathName(i);
			CourseInfo info = new CourseInfo(path, CourseInfoList.isFileFinished(path));
			mCourses.add(info);
			
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("class_name", getString(R.string.practicelist_group) + i);
			map.put("class_passed", getString(info.isPassed() ? R.string.practicelist_done : R.string.practicelist_not_done));
			list.add(map);
		}
		
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
				R.layout.practicelist_classlist, new String[] { "class_name", "class_passed" }, new int[] {
					R.id.class_name, R.id.class_passed });
		
		setListAdapter(simpleAdapter);
	}
}
