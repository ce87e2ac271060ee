/*
 * Shows the stored score entries as a list of name and result rows, and lets the user delete one
 * after confirming in a dialog. Rows are rebuilt from the static list in ScoreListElements on
 * every resume and after each deletion, so the screen follows that shared list. A deletion removes
 * the entry at the tapped row's position, saves the list to file and then redraws.
 */
package com.valderix.app.japanese.n2.scorelist;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.valderix.app.japanese.n2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScoreListActivity extends ListActivity
{
	/*** Overrided Methods ***/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scorelist);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Rebuilding on each resume makes entries added to the shared list while this screen was
		// in the background appear.
		displayAllFileInList();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);
		new AlertDialog.Builder(this).setTitle("是否删除该项目")
		.setNeutralButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dlg, int which)
			{
				// The row position can serve as the list index because displayAllFileInList adds
				// rows in list order. Saving before redrawing writes the removal to the score
				// file.
				ScoreListElements.removeListElement(position);
				ScoreListElements.saveCurrentListInfo();
				displayAllFileInList();
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				
			}
		})
		.show();
	}
	
	/*** Private Methods ***/
	// Display all score entries in the list
	private void displayAllFileInList()
	{
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		
		// Rows follow the order of ScoreListElements, which keeps scores from highest to lowest,
		// so row i shows element i.
		for (int i = 0; i < ScoreListElements.getElementsLength(); i++)
		{
			ListElement info = ScoreListElements.getOneElement(i);
			
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("user_name", info.getName());
			map.put("user_result", info.getScoreString());
			
			list.add(map);
		}
		
		// The key array and the view id array are paired by order: user_name fills R.id.user_name
		// and user_result fills R.id.user_result.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, list,
				R.layout.listlayout, new String[] { "user_name", "user_result" }, new int[] { R.id.user_name, R.id.user_result });
		
		setListAdapter(simpleAdapter);
	}
}
