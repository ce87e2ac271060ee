/*
 * Runs a four-choice quiz over the word list. mWordQuestion supplies each question's text, its
 * correct answer and three other answers, and the correct one lands in a random slot. The four
 * radio buttons are split across two RadioGroups, and checking a choice clears the other group so
 * only one selection remains. Finish compares the chosen text with the correct one, records the
 * result in Mistake and advances mWordQuestion until it is empty. Mistake data is saved whenever
 * the activity stops.
 */
package com.valderix.app.japanese.n2.exam.japanese;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selrorio.AdViewLayout;
import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.framework.WordInfoList;
import com.valderix.app.japanese.n2.mistake.Mistake;

import java.util.ArrayList;
import java.util.Random;

public class ExamJapaneseActivity extends Activity implements
		RadioGroup.OnCheckedChangeListener {
	private static final int GRAY = 0xFF888888;
	private static final int BLUE = 0xFF003399;

	private static final int ANSWER_1 = 0;
	private static final int ANSWER_2 = 1;
	private static final int ANSWER_3 = 2;
	private static final int ANSWER_4 = 3;
	/**
	 * Choices per question: the correct answer takes one slot, and getOtherAnswer is asked for the
	 * remaining ANSWER_SIZE - 1.
	 */
	private static final int ANSWER_SIZE = 4;

	private TextView mWordView = null;
	private RadioGroup mAnswergroup1 = null;
	private RadioGroup mAnswergroup2 = null;
	private ArrayList<RadioButton> mAnswerList = new ArrayList<RadioButton>();
	private Button mPassBtn = null;
	private Button mFinishBtn = null;

	/**
	 * Text of the chosen radio button. It is null until a choice is made and is reset after each
	 * finished question; the finish button asks for a choice while it is null.
	 */
	private String mUserAnswer = null;
	/**
	 * Kept so the pass toast and the finish check use the same text that was placed on a button.
	 */
	private String mCorrectAnswer = null;
	private JPWordQuestion mWordQuestion = new JPWordQuestion();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_english);
		mWordView = (TextView) findViewById(R.id.exam_english_word);
		mAnswergroup1 = (RadioGroup) findViewById(R.id.exam_english_answergroup1);
		mAnswergroup2 = (RadioGroup) findViewById(R.id.exam_english_answergroup2);
		mPassBtn = (Button) findViewById(R.id.exam_english_pass);
		mFinishBtn = (Button) findViewById(R.id.exam_english_finish);
		mAnswerList.add((RadioButton) findViewById(R.id.exam_english_answer1));
		mAnswerList.add((RadioButton) findViewById(R.id.exam_english_answer2));
		mAnswerList.add((RadioButton) findViewById(R.id.exam_english_answer3));
		mAnswerList.add((RadioButton) findViewById(R.id.exam_english_answer4));

		mAnswergroup1.setOnCheckedChangeListener(this);
		mAnswergroup2.setOnCheckedChangeListener(this);
		mPassBtn.setOnClickListener(new PassButtonOnClick());
		mFinishBtn.setOnClickListener(new FinishButtonOnClick());

		// The question list is built before DisplayQuestion reads the first question.
		mWordQuestion.InitialWordList();
		DisplayQuestion();
		startAdvertisement();
		setRadioButtonDraw(-1);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Mistake.saveMistakeWordInfo();
	}

	/**
	 * Clears both groups and the check images so no earlier choice carries over. Clearing fires
	 * onCheckedChanged with -1, which the default case ignores; mUserAnswer is not touched here.
	 */
	private void DisplayQuestion() {
		setTitleIndex();
		mAnswergroup2.clearCheck();
		mAnswergroup1.clearCheck();
		setRadioButtonDraw(-1);
		mPassBtn.setTextColor(BLUE);
		mPassBtn.setClickable(true);
		mWordView.setText(mWordQuestion.getQuestion());

		// ----------------------------------Answer
		Random r = new Random();
		// Slot 0 to 3 for the correct answer, drawn fresh for each question.
		int cans = r.nextInt(ANSWER_SIZE);
		mCorrectAnswer = mWordQuestion.getCorrectAnswer();
		mAnswerList.get(cans).setText(mCorrectAnswer);
		setOtherAnswers(cans);
	}

	/**
	 * Fills the three slots other than cans in order from the list: with cans 2, slots 0, 1 and 3
	 * get entries 0, 1 and 2.
	 */
	private void setOtherAnswers(int cans) {
		ArrayList<String> tList = mWordQuestion
				.getOtherAnswer(ANSWER_SIZE - 1);
		int ind = 0;
		if (cans != ANSWER_1) {
			mAnswerList.get(ANSWER_1).setText(tList.get(ind));
			ind++;
		}
		if (cans != ANSWER_2) {
			mAnswerList.get(ANSWER_2).setText(tList.get(ind));
			ind++;
		}
		if (cans != ANSWER_3) {
			mAnswerList.get(ANSWER_3).setText(tList.get(ind));
			ind++;
		}
		if (cans != ANSWER_4) {
			mAnswerList.get(ANSWER_4).setText(tList.get(ind));
			ind++;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case stores the chosen text only when its button is now checked, then clears group2
		// for choices 1 and 2 or group1 for choices 3 and 4; the yes image is drawn on that
		// position.
		switch (checkedId) {
		case R.id.exam_english_answer1:
			if (mAnswerList.get(ANSWER_1).isChecked()) {
				mUserAnswer = mAnswerList.get(ANSWER_1).getText().toString();
				mAnswergroup2.clearCheck();
			}
			setRadioButtonDraw(ANSWER_1);
			break;

		case R.id.exam_english_answer2:
			if (mAnswerList.get(ANSWER_2).isChecked()) {
				mUserAnswer = mAnswerList.get(ANSWER_2).getText().toString();
				mAnswergroup2.clearCheck();
			}
			setRadioButtonDraw(ANSWER_2);
			break;

		case R.id.exam_english_answer3:
			if (mAnswerList.get(ANSWER_3).isChecked()) {
				mUserAnswer = mAnswerList.get(ANSWER_3).getText().toString();
				mAnswergroup1.clearCheck();
			}
			setRadioButtonDraw(ANSWER_3);
			break;

		case R.id.exam_english_answer4:
			if (mAnswerList.get(ANSWER_4).isChecked()) {
				mUserAnswer = mAnswerList.get(ANSWER_4).getText().toString();
				mAnswergroup1.clearCheck();
			}
			setRadioButtonDraw(ANSWER_4);
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the correct answer and disables itself until the next DisplayQuestion; it does not
	 * count as an answer.
	 */
	class PassButtonOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Toast.makeText(ExamJapaneseActivity.this, mCorrectAnswer, Toast.LENGTH_SHORT)
					.show();
			mPassBtn.setClickable(false);
			mPassBtn.setTextColor(GRAY);
		}
	}

	class FinishButtonOnClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Without a choice, nothing is recorded and the question stays.
			if (mUserAnswer == null) {
				Toast.makeText(ExamJapaneseActivity.this, getString(R.string.exam_english_notselect),
						Toast.LENGTH_SHORT).show();
			} else {
				if (mUserAnswer.equals(mCorrectAnswer)) {
					Mistake.reduceMistakeWordInfo(mWordQuestion.getCorrectInfo());
					Toast.makeText(ExamJapaneseActivity.this, getString(R.string.exam_correct),
							Toast.LENGTH_SHORT).show();
				} else {
					// getCorrectInfo and doMistake run before changeToNextWord is called below.
					Mistake.addMistakeWordInfo(mWordQuestion.getCorrectInfo());
					mWordQuestion.doMistake();
					Toast.makeText(ExamJapaneseActivity.this, getString(R.string.exam_mistake),
							Toast.LENGTH_SHORT).show();
				}
				// Cleared so the next question needs a new choice; DisplayQuestion clears the
				// radio groups separately.
				mUserAnswer = null;
				mWordQuestion.changeToNextWord();
				checkToTheEnd();
			}
		}
	}

	private void setTitleIndex() {
		// Position is total minus remaining plus one, e.g. 30 words with 28 left reads 3/30.
		int tSize = WordInfoList.list.size() - mWordQuestion.getRestSize() + 1;
		setTitle(getString(R.string.exam_title) + "          " + tSize + "/"
				+ WordInfoList.list.size());
	}

	/**
	 * Finishes with RESULT_OK once mWordQuestion has no words left.
	 */
	private void checkToTheEnd() {
		if (!mWordQuestion.isEmpty()) {
			DisplayQuestion();
		} else {
			this.setResult(Activity.RESULT_OK);
			this.finish();
		}
	}

	private void startAdvertisement() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.exam_english_linearlayout);
		AdViewLayout adView = new AdViewLayout(ExamJapaneseActivity.this,
				"YOUR_ADVIEW_SDK_KEY");
		layout.addView(adView);
		layout.invalidate();
	}

	/**
	 * -1 gives every button the radio_no image; any other index gives that position radio_yes and
	 * the rest radio_no. The images are set by hand on each change.
	 */
	private void setRadioButtonDraw(int mAnswerIndex) {
		if (mAnswerIndex == -1) {
			for (int i = 0; i < mAnswerList.size(); i++) {
				mAnswerList.get(i).setButtonDrawable(
						getResources().getDrawable(R.drawable.radio_no));
			}
		} else {
			for (int i = 0; i < mAnswerList.size(); i++) {
				if (mAnswerIndex == i) {
					mAnswerList.get(i).setButtonDrawable(
							getResources().getDrawable(R.drawable.radio_yes));
				} else {
					mAnswerList.get(i).setButtonDrawable(
							getResources().getDrawable(R.drawable.radio_no));
				}
			}
		}
	}
}
