/*
 * Runs one practice session over the questions currently loaded in WordPracticeInfo, showing one
 * question at a time with four answer buttons. Pressing any answer button reveals the correct
 * answer, colored blue if the pressed button matches it and red otherwise, and shows the next
 * button. The next button hides both and advances; on the last question it records the group as
 * finished and closes the screen. mPosition is the only progress state and starts at 0 each time
 * the activity is created.
 */
package com.valderix.app.japanese.n2.wordpractice;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.library.AssetsIO;

import java.util.ArrayList;

public class WordPracticeActivity extends Activity implements View.OnTouchListener
{
	/*** Attributes ***/
	private int mPosition;
	/**
	 * Buttons are added in the order A, B, C, D.
	 */
	private ArrayList<Button> mAnsBtnList = new ArrayList<Button>();

	private TextView mQuestionView;
	private TextView mAnswerView;
	private TextView mAllAnswersView;
	private Button mNextBtn;

	/*** Activity flow ***/
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wordpractice);

		// WordPracticeInfo must already hold at least one question, because onResume reads index 0
		// and the list getters throw on an empty list.
		mPosition = 0;

		mQuestionView = (TextView) findViewById(R.id.wordpractice_question);
		mAllAnswersView = (TextView) findViewById(R.id.wordpractice_all_answers);
		mAnswerView = (TextView) findViewById(R.id.wordpractice_answer);
		mNextBtn = (Button) findViewById(R.id.wordpractice_btn_next);

		mAnsBtnList.add((Button) findViewById(R.id.wordpractice_btn_A));
		mAnsBtnList.add((Button) findViewById(R.id.wordpractice_btn_B));
		mAnsBtnList.add((Button) findViewById(R.id.wordpractice_btn_C));
		mAnsBtnList.add((Button) findViewById(R.id.wordpractice_btn_D));

		// Stays hidden until an answer button is pressed.
		mNextBtn.setVisibility(View.INVISIBLE);

		initialButtonListener();
	}

	private void initialButtonListener()
	{
		mNextBtn.setOnClickListener(new NextButtonOnClick());
		mNextBtn.setOnTouchListener(this);
		mNextBtn.setBackgroundDrawable(AssetsIO.GameButton);

		for (int i = 0; i < mAnsBtnList.size(); i++)
		{
			mAnsBtnList.get(i).setOnClickListener(new AnswerBtnOnClick());
			mAnsBtnList.get(i).setOnTouchListener(this);
			mAnsBtnList.get(i).setBackgroundDrawable(AssetsIO.GameButton_short);
		}
	}

	@Override
	protected void onResume()
	{
		// Resuming redraws the current question rather than restarting the session.
		displayCurrentInfo();
		super.onResume();
	}

	// Set the TextView info when one question done
	private void displayCurrentInfo()
	{
		String question = getString(R.string.wordpracticelist_question)
				+ WordPracticeInfo.getPracticeQuestion(mPosition);

		String answers = WordPracticeInfo.getPracticeAllAnswers(mPosition);

		SpannableString Question_Span = new SpannableString(question);
		// Highlights the text from the first "[" through the first "]". For "x[yz]w" the span
		// covers indexes 1 to 5, that is "[yz]".
		if (question.contains("[") && question.contains("]"))
		{
			Question_Span.setSpan(new ForegroundColorSpan(getResources()
					.getColor(R.color.yellow_light)), question.indexOf("["),
					question.indexOf("]") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		mQuestionView.setText(Question_Span);
		mAllAnswersView.setText(answers);
	}

	// Call this method when course finished
	private void CourseFinished()
	{
		String nameString;

		// This relies on WordListElements keeping the same order it had when the row was tapped.
		// That list is rebuilt only when the list screen resumes, which happens after this screen
		// finishes.
		int pos = WordListElements.getCurrentPosition();
		nameString = WordListElements.getOneElement(pos).getPath();

		// addFinishCourseName also saves the whole finished list to file right away.
		WordPracticeFinished.addFinishCourseName(nameString);
	}

	/** View OnClick Listener Class **/
	// Next Button
	class NextButtonOnClick implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			mNextBtn.setVisibility(View.INVISIBLE);
			mAnswerView.setVisibility(View.INVISIBLE);

			// With 10 questions, positions 0 to 8 advance to the next question, and at position 9
			// the course is recorded as finished.
			if (mPosition < WordPracticeInfo.getSize() - 1)
			{
				mPosition++;
				displayCurrentInfo();
			}
			else
			{
				CourseFinished();

				finish();
			}
		}

	}

	// Answer Buttons
	class AnswerBtnOnClick implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Answers are stored trimmed, so an answer such as "B " in the data still compares
			// equal to "B" below.
			String answer = WordPracticeInfo.getPracticeAnswer(mPosition);

			mAnswerView.setVisibility(View.VISIBLE);
			mAnswerView.setText(answer);
			mNextBtn.setVisibility(View.VISIBLE);

			// Only one of the four checks can match. If the answer is not A to D, no color is set
			// and the previous color remains. Answer buttons stay active, so each press reveals
			// and recolors again.
			if (answer.equals("A"))
			{
				if (v.getId() != R.id.wordpractice_btn_A)
					mAnswerView.setTextColor(getResources()
							.getColor(R.color.red));
				else
					mAnswerView.setTextColor(getResources().getColor(
							R.color.blue_deep));
			}
			if (answer.equals("B"))
			{
				if (v.getId() != R.id.wordpractice_btn_B)
					mAnswerView.setTextColor(getResources()
							.getColor(R.color.red));
				else
					mAnswerView.setTextColor(getResources().getColor(
							R.color.blue_deep));
			}
			if (answer.equals("C"))
			{
				if (v.getId() != R.id.wordpractice_btn_C)
					mAnswerView.setTextColor(getResources()
							.getColor(R.color.red));
				else
					mAnswerView.setTextColor(getResources().getColor(
							R.color.blue_deep));
			}
			if (answer.equals("D"))
			{
				if (v.getId() != R.id.wordpractice_btn_D)
					mAnswerView.setTextColor(getResources()
							.getColor(R.color.red));
				else
					mAnswerView.setTextColor(getResources().getColor(
							R.color.blue_deep));
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// The cast holds because this listener is only attached to Buttons in
		// initialButtonListener.
		Button button = (Button) v;

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				button.setTextColor(getResources().getColor(R.color.orange_deep));
				break;
			case MotionEvent.ACTION_UP:
				button.setTextColor(getResources().getColor(R.color.white));
				break;
		}

		// Returning false leaves the event unconsumed, so the click listeners still run.
		return false;
	}
}
