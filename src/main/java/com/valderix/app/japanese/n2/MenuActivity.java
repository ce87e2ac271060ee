/*
 * Loads the app's saved state into shared static holders when created, labels the start button by
 * whether a course is already loaded, and sends each menu button to its screen. Results come back
 * through onActivityResult, which chains course choice, learning, the select test and the input
 * test by request code. Each step starts only after the one before it returns RESULT_OK. The chain
 * ends by recording the loaded course as finished. The loaded course is read from WordInfoList and
 * the choice of tests from ConfigurationStatus.
 */
package com.valderix.app.japanese.n2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.valderix.app.japanese.n2.GuessGame.IntroductionActivity;
import com.valderix.app.japanese.n2.configuration.ConfigurationActivity;
import com.valderix.app.japanese.n2.configuration.ConfigurationStatus;
import com.valderix.app.japanese.n2.exam.ExamMenuActivity;
import com.valderix.app.japanese.n2.exam.chinese.ExamChineseActivity;
import com.valderix.app.japanese.n2.exam.japanese.ExamJapaneseActivity;
import com.valderix.app.japanese.n2.framework.WordInfoList;
import com.valderix.app.japanese.n2.learning.LearningActivity;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.CourseInfoList;
import com.valderix.app.japanese.n2.library.FileIO;
import com.valderix.app.japanese.n2.mistake.Mistake;
import com.valderix.app.japanese.n2.practicelist.PracticeListActivity;
import com.valderix.app.japanese.n2.scorelist.ScoreListElements;
import com.valderix.app.japanese.n2.wordpractice.WordPracticeFinished;

/**
 * The launcher. Loads the saved state, starts learning on the chosen course, and when learning
 * ends with RESULT_OK runs the course exam, recording the course finished once it is passed.
 */
public class MenuActivity extends Activity implements View.OnClickListener {
	/**
	 * Each request code names the screen whose result onActivityResult is handling, so the four
	 * values must stay distinct.
	 */
	private static final int SELECT_COURSE_REQUEST = 1;
	private static final int LEARNING_REQUEST = 2;
	private static final int EXAM_SELECT_REQUEST = 3;
	private static final int EXAM_INPUT_REQUEST = 4;
	
	private Button mStartBtn = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		// The folder must exist before any of the saved files is read.
		FileIO.createFolders();
		// These loaders fill static state that later screens read. They run on each creation of
		// the menu, which is how a restart picks up files written in the meantime.
		AssetsIO.initialDrawable(this);
		CourseInfoList.CourseInfoStartUp();
		WordPracticeFinished.WordPracticeStartUp();
		ConfigurationActivity.upLoadConfigurationInfo();
		ScoreListElements.initialScoreListInfo();
		Mistake.MistakeStartUp();
		
		mStartBtn = (Button)findViewById(R.id.menu_startbutton);
		mStartBtn.setOnClickListener(this);
		findViewById(R.id.menu_selectbutton).setOnClickListener(this);
		findViewById(R.id.menu_testbutton).setOnClickListener(this);
		findViewById(R.id.menu_gamebutton).setOnClickListener(this);
		findViewById(R.id.menu_exitbutton).setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (WordInfoList.getFileName() == null) {
			mStartBtn.setText(R.string.menu_btn_start_cn);
		} else {
			mStartBtn.setText(R.string.menu_btn_continue_cn);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_startbutton:
			// With a course loaded, learning reopens on it at its page.
			if (WordInfoList.getFileName() == null) {
				startActivityForResult(new Intent(this, PracticeListActivity.class), SELECT_COURSE_REQUEST);
			} else {
				startActivityForResult(new Intent(this, LearningActivity.class), LEARNING_REQUEST);
			}
			break;
		case R.id.menu_selectbutton:
			startActivityForResult(new Intent(this, PracticeListActivity.class), SELECT_COURSE_REQUEST);
			break;
		case R.id.menu_testbutton:
			startActivity(new Intent(this, ExamMenuActivity.class));
			break;
		case R.id.menu_gamebutton:
			startActivity(new Intent(this, IntroductionActivity.class));
			break;
		case R.id.menu_exitbutton:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result stops the chain, so backing out of learning or a test starts no further
		// screen and records nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case SELECT_COURSE_REQUEST:
			startActivityForResult(new Intent(this, LearningActivity.class), LEARNING_REQUEST);
			break;
		case LEARNING_REQUEST:
			// The select test runs first when enabled, as in ExamMenuActivity.
			if (ConfigurationStatus.isSelectOn()) {
				startActivityForResult(new Intent(this, ExamJapaneseActivity.class), EXAM_SELECT_REQUEST);
			} else {
				// With select off, the input test starts here whatever the input flag says.
				startActivityForResult(new Intent(this, ExamChineseActivity.class), EXAM_INPUT_REQUEST);
			}
			break;
		case EXAM_SELECT_REQUEST:
			// For example, with select on and input off, passing the select test records the
			// course here without any input test.
			if (ConfigurationStatus.isInputOn()) {
				startActivityForResult(new Intent(this, ExamChineseActivity.class), EXAM_INPUT_REQUEST);
			} else {
				finishCourse();
			}
			break;
		case EXAM_INPUT_REQUEST:
			finishCourse();
			break;
		default:
			break;
		}
	}
	
	private void finishCourse() {
		// The check keeps each course listed once, even if the input test's result is delivered
		// twice.
		String name = WordInfoList.getFileName();
		if (!CourseInfoList.isFileFinished(name)) {
			CourseInfoList.addFinishCourseName(name);
		}
	}
}
