/*
 * Lists the practice groups with their done state and starts a practice session for the tapped
 * row. WordListElements is rebuilt on each resume, so a group that was just finished moves to the
 * bottom marked done. A tap records the row as the current position and reads that group's asset
 * file by its path. It then loads the lines into WordPracticeInfo under the group name and opens
 * WordPracticeActivity.
 */
package com.valderix.app.japanese.n2.wordpractice;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.library.AssetsIO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WordPracticeListActivity extends ListActivity
{
	/*** Overrided Methods ***/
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
		displayAllFileInList();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		
		String pathString;
		String[] listString;
		
		// This must be set before the practice screen opens, because CourseFinished looks up the
		// group's path by this position.
		WordListElements.setCurrentPosition(position);
		
		pathString = WordListElements.getOneElement(position).getPath();
		
		// The strings read from the group's asset path are passed unchanged to WordPracticeInfo
		// for parsing.
		listString = AssetsIO.getAssetsData(this, pathString);
		WordPracticeInfo.setWordPracticeInfo(listString, WordListElements.getOneElement(position).getName());
		
		startPracticeActivity();
	}
	
	/*** Private Methods ***/
	// Display all practice groups in the list
	private void displayAllFileInList()
	{
		// Rebuilding on every display returns the previous entries to the pool and picks up groups
		// finished since the last display.
		WordListElements.setListElements(this);
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

		for (int i = 0; i < WordListElements.getElementsLength(); i++)
		{
			ListElement info = WordListElements.getOneElement(i);

			HashMap<String, String> map = new HashMap<String, String>();
			map.put("class_name", info.getName());
			map.put("class_passed", info.getDescription());
			list.add(map);
		}

		// The key array and the view id array are paired by order: class_name fills
		// R.id.class_name and class_passed fills R.id.class_passed.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
				R.layout.practicelist_classlist, new String[] { "class_name", "class_passed" }, new int[] {
					R.id.class_name, R.id.class_passed });

		setListAdapter(simpleAdapter);
	}
	
	// When a list item is clicked, start the WordPracticeActivity
	private void startPracticeActivity()
	{
		Intent intent = new Intent();
		intent.setClass(this, WordPracticeActivity.class);
		startActivity(intent);
	}
}
