/*
 * Starts word tests from three sources: past mistakes, finished courses or all core courses, while
 * a fourth button opens the practice list. Each test button first opens the configuration screen
 * with its own id as the request code. onActivityResult then starts the matching test whatever
 * that screen returned. A test fills the shared WordInfoList, then runs the select exam, the input
 * exam, or the first followed by the second, as the two ConfigurationStatus flags decide.
 */
package com.valderix.app.japanese.n2.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.configuration.ConfigurationActivity;
import com.valderix.app.japanese.n2.configuration.ConfigurationStatus;
import com.valderix.app.japanese.n2.exam.chinese.ExamChineseActivity;
import com.valderix.app.japanese.n2.exam.japanese.ExamJapaneseActivity;
import com.valderix.app.japanese.n2.framework.WordInfoList;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.CourseInfoList;
import com.valderix.app.japanese.n2.mistake.Mistake;
import com.valderix.app.japanese.n2.wordpractice.WordPracticeListActivity;

import java.util.ArrayList;
import java.util.Random;

public class ExamMenuActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	private Button mErrorBtn = null;
	private Button mFClassBtn = null;
	private Button mAllWordsBtn = null;
	private Button mPracticeBtn = null;
	private TextView mTitleView = null;
	
	private static final int ORANGE = 0xFFFF6600; 
	private static final int WHITE = 0xFFFFFFFF; 
	/**
	 * The number of courses a course test draws from when enough are available.
	 */
	private static final int TEST_COURSE_NUM = 2;
	
	/**
	 * These are request codes for the exam screens, and the Japanese one is the key that chains
	 * into the Chinese exam.
	 */
	private static final int START_EXAM_JAPANESE_REQUEST = 0x00FF0002;
	private static final int START_EXAM_CHINESE_REQUEST = 0x00FF0003;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_menu);
		
		mErrorBtn = (Button)this.findViewById(R.id.exam_menu_errorhistory_btn);
		mFClassBtn = (Button)this.findViewById(R.id.exam_menu_finishclass_btn);
		mAllWordsBtn = (Button)this.findViewById(R.id.exam_menu_allwords_btn);
		mPracticeBtn = (Button)this.findViewById(R.id.exam_menu_practice_btn);
		mTitleView = (TextView)this.findViewById(R.id.exam_menu_instruction);
		mErrorBtn.setOnClickListener(this);
		mFClassBtn.setOnClickListener(this);
		mAllWordsBtn.setOnClickListener(this);
		mPracticeBtn.setOnClickListener(this);
		
		setButtonView();
		
		setTouchOnListener();
	}
	
	private void setButtonView() {
		mErrorBtn.setBackgroundDrawable(AssetsIO.mBtn1_drDrawable);
		mFClassBtn.setBackgroundDrawable(AssetsIO.mBtn1_drDrawable);
		mAllWordsBtn.setBackgroundDrawable(AssetsIO.mBtn1_drDrawable);
		mPracticeBtn.setBackgroundDrawable(AssetsIO.mBtn1_drDrawable);
		mTitleView.setBackgroundDrawable(AssetsIO.mTitlePic);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.exam_menu_practice_btn) {
			Intent intent = new Intent(ExamMenuActivity.this, WordPracticeListActivity.class);
			startActivity(intent);
		} else {
			startConfiguration(v.getId());
		}
	}
	
	// the clicked button's id is used as request code
	private void startConfiguration(int id) {
		Intent intent = new Intent();
		intent.setClass(ExamMenuActivity.this, ConfigurationActivity.class);
		startActivityForResult(intent, id);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// After the select exam returns RESULT_OK, the input exam follows if it is enabled. A
		// result under the Chinese code falls to default, which ends the chain.
		case START_EXAM_JAPANESE_REQUEST:
			if (ConfigurationStatus.isInputOn() && resultCode == Activity.RESULT_OK) {
				startTestActivity(START_EXAM_CHINESE_REQUEST);
			}
			break;
		case R.id.exam_menu_errorhistory_btn:
			startErrorHistoryTest();
			break;
		case R.id.exam_menu_finishclass_btn:
			startCourseTest(CourseInfoList.getFinishCourseName(), TEST_COURSE_NUM);
			break;
		case R.id.exam_menu_allwords_btn:
			// getPathName is called with 1 through CORE_FILE_NUMBER, so the loop index is shifted
			// by one.
			ArrayList<String> courseNameList = new ArrayList<String>();
			for (int i=0; i<AssetsIO.CORE_FILE_NUMBER; i++) {
				courseNameList.add(AssetsIO.getPathName(i+1));
			}
			startCourseTest(courseNameList, TEST_COURSE_NUM);
			break;
		default:
			break;
		}
	}
	
	private void startErrorHistoryTest() {
		// getValidSize decides whether to start, but the whole mistake list and its size are what
		// get loaded.
		if (Mistake.getValidSize() != 0) {
			WordInfoList.setWordInfo(Mistake.getMistakeInfoList(), Mistake.getMistakeInfoList().size());
			startTestActivity();
		} else {
			Toast.makeText(ExamMenuActivity.this, getString(R.string.exam_menu_no_content), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Clears WordInfoList and adds words from the chosen courses, and the test starts only if
	 * something was added.
	 */
	private void startCourseTest(ArrayList<String> courseNameList, int courseNum) {
		int i, len = 0, pos = 0;
		String[] strArray;
		
		WordInfoList.clearWordInfoList();
		
		// With fewer courses than courseNum, every course is loaded, and an empty name list ends
		// in the toast.
		if (courseNum > courseNameList.size()) {
			for (i=0; i<courseNameList.size(); i++) {
				strArray = AssetsIO.getAssetsData(ExamMenuActivity.this, courseNameList.get(i));
				WordInfoList.addWordInfoList(strArray);
			}
		} else {
			// pick a random course and a second one half the list further on, wrapping around
			len = courseNameList.size() / courseNum;
			// With five courses and courseNum 2, len is 2. If pos is 4, index 4 is loaded, then
			// 4+2=6 wraps to 1. For courseNum 2 or more, len is at least 1 and below the size, so
			// the two picks differ.
			pos = new Random().nextInt(courseNameList.size());
			strArray = AssetsIO.getAssetsData(ExamMenuActivity.this, courseNameList.get(pos));
			WordInfoList.addWordInfoList(strArray);
			if ((pos += len) >= courseNameList.size()) {
				pos -= courseNameList.size();
			}
			strArray = AssetsIO.getAssetsData(ExamMenuActivity.this, courseNameList.get(pos));
			WordInfoList.addWordInfoList(strArray);
		}
		
		if (WordInfoList.list.isEmpty()) {
			Toast.makeText(ExamMenuActivity.this, getString(R.string.exam_menu_no_content), Toast.LENGTH_SHORT).show();
		} else {
			startTestActivity();
		}
	}
	
	/**
	 * The select exam comes first, and with select off the input exam runs alone.
	 */
	private void startTestActivity() {
		if (ConfigurationStatus.isSelectOn()) {
			startTestActivity(START_EXAM_JAPANESE_REQUEST);
		} else {
			startTestActivity(START_EXAM_CHINESE_REQUEST);
		}
	}
	
	private void startTestActivity(int request) {
		Intent intent = new Intent();
		// Any request code other than the Japanese one opens the Chinese exam.
		if (request == START_EXAM_JAPANESE_REQUEST) {
			intent.setClass(ExamMenuActivity.this, ExamJapaneseActivity.class);
		} else {
			intent.setClass(ExamMenuActivity.this, ExamChineseActivity.class);
		}
		startActivityForResult(intent, request);
	}
	
	private void setTouchOnListener() {
		mErrorBtn.setOnTouchListener(this);
		mFClassBtn.setOnTouchListener(this);
		mAllWordsBtn.setOnTouchListener(this);
		mPracticeBtn.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Button btn;
		btn = (Button)v;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			btn.setTextColor(ORANGE);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			btn.setTextColor(WHITE);
		}
		// Returning false keeps onClick firing after the colour change.
		return false;
	}
}
