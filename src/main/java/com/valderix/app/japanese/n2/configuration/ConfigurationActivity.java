/*
 * Lets the user choose which test types are enabled and keeps that choice in a text file. onCreate
 * fills the checkboxes from the static ConfigurationStatus flags, and OK copies them back, writes
 * the file and closes the screen. upLoadConfigurationInfo reads the file back into
 * ConfigurationStatus, and both directions go through getConfigurationFile, which creates the file
 * when it is absent.
 */
package com.valderix.app.japanese.n2.configuration;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.FileIO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ConfigurationActivity extends Activity implements View.OnClickListener {
	private CheckBox mSelectBox = null;
	private CheckBox mInputBox = null;
	private Button mOKButton = null;
	private TextView mTextView = null;
	
	private static final int ORANGE = 0xFFFF6600; 
	private static final int WHITE = 0xFFFFFFFF; 
	/**
	 * Each saved line is TestType: plus Select: or Input: plus ON or OFF, but parsing only looks
	 * for the last two parts.
	 */
	private static final String TEST_TYPE = "TestType:";
	private static final String TEST_TYPE_SELECT = "Select:";
	private static final String TEST_TYPE_INPUT = "Input:";
	private static final String TEST_TYPE_ON = "ON";
	private static final String TEST_TYPE_OFF = "OFF";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.configuration);
		
		mSelectBox = (CheckBox)this.findViewById(R.id.configuration_wordselect);
		mInputBox = (CheckBox)this.findViewById(R.id.configuration_inputword);
		mOKButton = (Button)this.findViewById(R.id.configuration_button_ok);
		mTextView = (TextView)this.findViewById(R.id.configuration_textview);
		
		mOKButton.setOnClickListener(this);
		
		mSelectBox.setChecked(ConfigurationStatus.isSelectOn());
		mInputBox.setChecked(ConfigurationStatus.isInputOn());
		
		setButtonView();
		
		setTouchOnListener();
	}
	
	private void setButtonView() {
		mOKButton.setBackgroundDrawable(AssetsIO.mBtn4_drDrawable);
		mTextView.setBackgroundDrawable(AssetsIO.mTitlePic);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.configuration_button_ok:
			// at least one test type has to stay enabled
			if (!(mSelectBox.isChecked()) && !(mInputBox.isChecked())) {
				// Nothing is stored and the screen stays open, so the previous settings remain in
				// effect.
				Toast.makeText(this, getString(R.string.configuration_select_prompt), Toast.LENGTH_SHORT).show();
				break;
			}
			// The flags must be set before saving because getSavingInfo reads ConfigurationStatus,
			// not the checkboxes.
			ConfigurationStatus.setSelectOn(mSelectBox.isChecked());
			ConfigurationStatus.setInputOn(mInputBox.isChecked());
			saveConfigurationFile();
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Matching is by substring: a line holding Select: sets the flag to whether it also holds ON,
	 * so TestType:Select:OFF gives false. A missing line, an empty new file or an IOException
	 * leaves the flags unchanged.
	 */
	public static void upLoadConfigurationInfo() {
		File file = getConfigurationFile();
		try {
			ArrayList<String> strList = FileIO.readTextFile(file);
			int i;
			for (i=0; i<strList.size(); i++) {
				if (strList.get(i).contains(TEST_TYPE_SELECT)) {
					ConfigurationStatus.setSelectOn(strList.get(i).contains(TEST_TYPE_ON));
				}
				if (strList.get(i).contains(TEST_TYPE_INPUT)) {
					ConfigurationStatus.setInputOn(strList.get(i).contains(TEST_TYPE_ON));
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private static void saveConfigurationFile() {
		File file = getConfigurationFile();
		try {
			FileIO.writeTextFile(file, getSavingInfo());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * With select on and input off this gives TestType:Select:ON, a newline, then
	 * TestType:Input:OFF, with no trailing newline.
	 */
	private static String getSavingInfo() {
		String ret = "";
		ret += TEST_TYPE;
		ret += TEST_TYPE_SELECT;
		if (ConfigurationStatus.isSelectOn()) {
			ret += TEST_TYPE_ON;
		} else {
			ret += TEST_TYPE_OFF;
		}
		ret += "\n";
		ret += TEST_TYPE;
		ret += TEST_TYPE_INPUT;
		if (ConfigurationStatus.isInputOn()) {
			ret += TEST_TYPE_ON;
		} else {
			ret += TEST_TYPE_OFF;
		}
		return ret;
	}
	
	private static File getConfigurationFile() {
		File file = new File(FileIO.CONFIGURATION_FILE);
		// If creation fails, the File is still returned and the later read or write meets the
		// error.
		if (file.exists() == false) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}
	
	private void setTouchOnListener() {
		mOKButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mOKButton.setTextColor(ORANGE);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mOKButton.setTextColor(WHITE);
				}
				// Returning false lets the tap reach the click listener, so the colour change does
				// not block onClick.
				return false;
			}
		});
	}
}
