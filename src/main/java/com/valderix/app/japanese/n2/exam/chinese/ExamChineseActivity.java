/*
 * Runs a spelling drill over every word in WordInfoList. The words are shuffled once into
 * mWordList, whose head is the current question, and the player builds the answer letter by letter
 * from eight buttons fed by mChLib. UserAnswer holds the typed letters and the button each came
 * from, so the back button can undo them in reverse order. Finish compares the typed string with
 * the expected spelling, records the result in Mistake, requeues a missed word at the tail and
 * moves on until the list is empty. Mistake data is saved whenever the activity stops.
 */
package com.valderix.app.japanese.n2.exam.chinese;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrorio.AdViewLayout;
import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.framework.WordInfo;
import com.valderix.app.japanese.n2.framework.WordInfoList;
import com.valderix.app.japanese.n2.mistake.Mistake;

import java.util.ArrayList;
import java.util.Random;

public class ExamChineseActivity extends Activity implements View.OnClickListener {
	private static final int BLUE = 0xFF003399;
	private static final int GRAY = 0xFF888888;
	private static final char CHAR_NULL = CharacterLibrary.CHAR_NULL;

	private TextView mWordView = null;
	private TextView mAnswerView = null;
	/**
	 * Shuffled indices into WordInfoList.list; index 0 is the word being asked. A missed word is
	 * appended again before the head is removed, so it comes back after all the others.
	 */
	private ArrayList<Integer> mWordList = new ArrayList<Integer>();

	private ArrayList<Button> mWordBtnList = new ArrayList<Button>();
	private UserAnswer mUserAnswer = new UserAnswer();
	private Button mPassBtn = null;
	/**
	 * Expected spelling of the current question, shown by the pass button.
	 */
	private String mAnswerWord = null;
	private Button mFinishBtn = null;
	private ImageButton mBackBtn = null;

	/**
	 * Source of the letters on the eight answer buttons; it is reloaded with the current spelling
	 * for each question and takes back letters that the back button returns.
	 */
	private CharacterLibrary mChLib = new CharacterLibrary();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_chinese);
		mWordView = (TextView) findViewById(R.id.exam_chinese_word);
		mAnswerView = (TextView) findViewById(R.id.exam_chinese_blanks);
		mWordBtnList.add((Button) findViewById(R.id.exam_chinese_enword_1));
		mWordBtnList.add((Button) findViewById(R.id.exam_chinese_enword_2));
		mWordBtnList.add((Button) findViewById(R.id.exam_chinese_enword_3));
		mWordBtnList.add((Button) findViewById(R.id.exam_chinese_enword_4));
		mWordBtnList.add((Button) findViewById(R.id.exam_chinese_enword_5));
		mWordBtnList.add((Button) findViewById(R.id.exam_chinese_enword_6));
		mWordBtnList.add((Button) findViewById(R.id.exam_chinese_enword_7));
		mWordBtnList.add((Button) findViewById(R.id.exam_chinese_enword_8));
		mPassBtn = (Button) findViewById(R.id.exam_chinese_pass);
		mFinishBtn = (Button) findViewById(R.id.exam_chinese_finish);
		mBackBtn = (ImageButton) findViewById(R.id.exam_chinese_back);
		mBackBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_back));

		// All eight letter buttons share this activity's onClick, which maps each view id to its
		// position in mWordBtnList.
		for (int i = 0; i < mWordBtnList.size(); i++) {
			mWordBtnList.get(i).setOnClickListener(this);
		}
		mPassBtn.setOnClickListener(this);
		mFinishBtn.setOnClickListener(this);
		mBackBtn.setOnClickListener(this);

		// The word list must be filled before DisplayQuestion reads its head, so at least one word
		// is needed.
		InitialWordList();
		DisplayQuestion();
		startAdvertisement();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Persist mistake records each time the screen stops, since every finished answer updates
		// Mistake.
		Mistake.saveMistakeWordInfo();
	}

	/**
	 * Builds a random order of all word indices: each step draws a random position among the
	 * indices still in tIndex and moves that index over, so every index appears exactly once. With
	 * three words, draws of 1, 0, 0 from [0,1,2] give [1,0,2].
	 */
	private void InitialWordList() {
		ArrayList<Integer> tIndex = new ArrayList<Integer>();

		for (int i = 0; i < WordInfoList.list.size(); i++) {
			tIndex.add(i);
		}

		Random r = new Random();
		int mIndex = 0;
		for (int j = 0; j < WordInfoList.list.size(); j++) {
			mIndex = r.nextInt(tIndex.size());
			mWordList.add(tIndex.get(mIndex));
			tIndex.remove(mIndex);
		}
	}

	/**
	 * Called for the first question and after each finished one; it refreshes the title counter,
	 * the blanks and all eight letter buttons from the head of mWordList.
	 */
	private void DisplayQuestion() {
		setTitleIndex();
		WordInfo wor = WordInfoList.list.get(mWordList.get(0));
		// A word with no phonetic symbol is spelled from word_jp with its digits removed. Any
		// other word shows word_jp and is spelled from its phonetic symbol.
		if (wor.word_phonetic_symbol.length() == 0) {
			mWordView.setText(wor.word_cn);
			setAnswerWordBlank(replaceNumber(wor.word_jp));
			setAnswerButtonView(replaceNumber(wor.word_jp));
		} else {
			mWordView.setText(wor.word_jp);
			setAnswerWordBlank(wor.word_phonetic_symbol);
			setAnswerButtonView(wor.word_phonetic_symbol);
		}
	}

	/**
	 * Strips every ASCII digit, so "ab12c" becomes "abc". It is applied both when setting up a
	 * question and when checking it, so the two sides match.
	 */
	private String replaceNumber(String str) {
		return str.replace("0", "").replace("1", "").replace("2", "")
				.replace("3", "").replace("4", "").replace("5", "")
				.replace("6", "").replace("7", "").replace("8", "").replace("9", "");
	}

	/**
	 * Resets the blanks to one slot per character of word and keeps the word for the pass button.
	 */
	private void setAnswerWordBlank(String word) {
		mAnswerWord = mUserAnswer.InitialAnswer(word);
		mAnswerView.setText(mUserAnswer.getAnswerText());
	}

	/**
	 * The word is trimmed before it reaches mChLib, but the blanks come from the untrimmed word.
	 * Each question re-enables the pass button and gives all eight buttons a fresh letter; a
	 * button that receives CHAR_NULL is disabled.
	 */
	private void setAnswerButtonView(String word) {
		mChLib.setJapaneseWord(word.trim());
		mPassBtn.setClickable(true);
		mPassBtn.setTextColor(BLUE);

		char[] onech = new char[1];
		for (int i = 0; i < mWordBtnList.size(); i++) {
			onech[0] = mChLib.getRandomCharacter();
			mWordBtnList.get(i).setText(new String(onech));
			mWordBtnList.get(i).setTextColor(BLUE);
			if (onech[0] != CHAR_NULL) {
				mWordBtnList.get(i).setClickable(true);
			} else {
				mWordBtnList.get(i).setClickable(false);
			}

		}
	}

	private void setTitleIndex() {
		// Position is total minus remaining plus one: with 20 words and 20 left the title reads
		// 1/20. A missed word stays in the list, so the counter does not advance after a mistake.
		int tSize = WordInfoList.list.size() - mWordList.size() + 1;
		setTitle(getString(R.string.exam_title) + "          " + tSize + "/"
				+ WordInfoList.list.size());
	}

	@Override
	public void onClick(View v) {
		// Buttons 1 to 8 map to positions 0 to 7 in mWordBtnList; the position is stored with each
		// typed letter so the back button can restore that button.
		switch (v.getId()) {
		// ------------------------------Answer
		case R.id.exam_chinese_enword_1:
			AnswerButtonAction(0);
			break;

		case R.id.exam_chinese_enword_2:
			AnswerButtonAction(1);
			break;

		case R.id.exam_chinese_enword_3:
			AnswerButtonAction(2);
			break;

		case R.id.exam_chinese_enword_4:
			AnswerButtonAction(3);
			break;

		case R.id.exam_chinese_enword_5:
			AnswerButtonAction(4);
			break;

		case R.id.exam_chinese_enword_6:
			AnswerButtonAction(5);
			break;

		case R.id.exam_chinese_enword_7:
			AnswerButtonAction(6);
			break;

		case R.id.exam_chinese_enword_8:
			AnswerButtonAction(7);
			break;
		// ------------------------------Control
		case R.id.exam_chinese_pass:
			PassButtonAction();
			break;
		case R.id.exam_chinese_back:
			BackButtonAction();
			break;
		case R.id.exam_chinese_finish:
			FinishButtonAction();
			break;

		default:
			break;
		}
	}

	/**
	 * Appends the pressed button's letter to the answer, then refills that button from mChLib.
	 * When the library yields CHAR_NULL, the button keeps its old text but turns gray and stops
	 * taking clicks.
	 */
	private void AnswerButtonAction(int num) {
		char[] onech = new char[1];
		String letter = mWordBtnList.get(num).getText().toString();
		mUserAnswer.pushAnswerString(letter, num);
		mAnswerView.setText(mUserAnswer.getAnswerText());

		// ----------------------------------Character Button
		onech[0] = mChLib.getRandomCharacter();
		if (onech[0] == CHAR_NULL) {
			mWordBtnList.get(num).setTextColor(GRAY);
			mWordBtnList.get(num).setClickable(false);
		} else {
			mWordBtnList.get(num).setText(new String(onech));
		}
	}

	/**
	 * Shows the expected spelling; the button stays disabled until the next DisplayQuestion.
	 */
	private void PassButtonAction() {
		Toast.makeText(this, mAnswerWord, Toast.LENGTH_SHORT).show();
		mPassBtn.setClickable(false);
		mPassBtn.setTextColor(GRAY);
	}

	private void FinishButtonAction() {
		// Does nothing once no words remain.
		if (mWordList.size() != 0) {
			WordInfo wor = WordInfoList.list.get(mWordList.get(0));
			// Must choose the expected string by the same rule as DisplayQuestion, or a correct
			// spelling would be marked wrong.
			if (wor.word_phonetic_symbol.length() == 0) {
				String jpword = replaceNumber(wor.word_jp);
				if (jpword.equals(mUserAnswer.getAnswerString())) {
					Mistake.reduceMistakeWordInfo(wor);
					Toast.makeText(this, getString(R.string.exam_correct),
							Toast.LENGTH_SHORT).show();
				} else {
					// On a mistake the current index is copied to the tail before the head is
					// removed below, so the word is asked again after the rest; get(0) still names
					// the current word here.
					mWordList.add(mWordList.get(0));
					Mistake.addMistakeWordInfo(WordInfoList.list.get(mWordList
							.get(0)));
					Toast.makeText(this, getString(R.string.exam_mistake),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				String jpword = wor.word_phonetic_symbol;
				if (jpword.equals(mUserAnswer.getAnswerString())) {
					Mistake.reduceMistakeWordInfo(wor);
					Toast.makeText(this, getString(R.string.exam_correct),
							Toast.LENGTH_SHORT).show();
				} else {
					mWordList.add(mWordList.get(0));
					Mistake.addMistakeWordInfo(WordInfoList.list.get(mWordList
							.get(0)));
					Toast.makeText(this, getString(R.string.exam_mistake),
							Toast.LENGTH_SHORT).show();
				}
			}

			// Drops the head in both cases; checkToTheEnd then shows the next head or finishes.
			mWordList.remove(0);
			checkToTheEnd();
		}
	}

	/**
	 * Undoes the last typed letter. If its button is still clickable, the letter it now shows goes
	 * back to mChLib before being replaced, so that letter can be dealt again. A grayed button
	 * still shows the typed letter itself, which is simply re-enabled. Nothing happens when no
	 * letter has been typed.
	 */
	private void BackButtonAction() {
		AnswerCharacter wCh = mUserAnswer.popAnswerString();
		if (wCh != null) {
			if (mWordBtnList.get(wCh.btnNumber).isClickable()) {
				String word = mWordBtnList.get(wCh.btnNumber).getText()
						.toString();
				mChLib.pushBackCharacter(word);
			}
			mWordBtnList.get(wCh.btnNumber).setText(wCh.oneCh);
			mWordBtnList.get(wCh.btnNumber).setTextColor(BLUE);
			mWordBtnList.get(wCh.btnNumber).setClickable(true);
			mAnswerView.setText(mUserAnswer.getAnswerText());
		}
	}

	/**
	 * With the list empty the activity ends with RESULT_OK for its caller.
	 */
	private void checkToTheEnd() {
		if (mWordList.size() != 0) {
			DisplayQuestion();
		} else {
			this.setResult(Activity.RESULT_OK);
			this.finish();
		}
	}

	/**
	 * Adds an ad view to the screen's layout once, during onCreate.
	 */
	private void startAdvertisement() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.exam_chinese_linearlayout);
		AdViewLayout adView = new AdViewLayout(ExamChineseActivity.this,
				"YOUR_ADVIEW_SDK_KEY");
		layout.addView(adView);
		layout.invalidate();
	}
}
