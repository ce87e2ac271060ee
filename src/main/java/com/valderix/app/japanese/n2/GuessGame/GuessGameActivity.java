/*
 * Runs one round of a timed word-guessing quiz. Each question shows a countdown and then reveals
 * its word piece by piece on timer ticks, while the player picks from 4, 6 or 8 answer buttons.
 * onCreate loads the question set through GameSource and builds the Score, HealthPoint, Question
 * and Answers helpers. OnTimeOut advances the reveal, and onClick scores each choice through
 * setScore and moves mPosition to the next question. The round ends when health reaches zero or
 * the questions run out; setFinishState then stops the timer and asks for a name to save the score
 * under.
 */
package com.valderix.app.japanese.n2.GuessGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrorio.AdViewLayout;
import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.framework.Timer;
import com.valderix.app.japanese.n2.framework.TimerInterface;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.CourseInfoList;
import com.valderix.app.japanese.n2.scorelist.ScoreListActivity;
import com.valderix.app.japanese.n2.scorelist.ScoreListElements;

import java.util.ArrayList;

public class GuessGameActivity extends Activity implements TimerInterface,
		View.OnClickListener, View.OnTouchListener {

	/**
	 * A level value is also the number of visible answer buttons, and Score maps it to a point
	 * base.
	 */
	public static final int GAME_CHILD = 4;
	public static final int GAME_ADULT = 6;
	public static final int GAME_PROFESSIONAL = 8;
	private static final int GAME_MAX_COURSE = 10;

	/**
	 * Index of the current question in GameSource; onClick keeps it below getTotalSize.
	 */
	private int mPosition;
	private int mGameLevel;
	/**
	 * Buttons are held in the order answer8 down to answer1, so index 0 is the answer8 button.
	 */
	private ArrayList<Button> mAnswersBtn = new ArrayList<Button>();

	private Score mScore;
	private HealthPoint mHealthPoint;
	private Question mQuestion;
	private Answers mAnswers;

	private ImageButton mPauseBtn;
	private TextView mScoreView;
	private TextView mQuestionView;
	private TextView mAnswerView;
	private ProgressBar mHealthPointBar;

	private boolean isPauseOn = false;
	private boolean isGameOver = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.guess_game);

		mPosition = 0;
		// Falls back to four answers when the extra is missing.
		mGameLevel = this.getIntent().getIntExtra("GameLevel", GAME_CHILD);

		mScoreView = (TextView) this.findViewById(R.id.game_sore_view);
		mPauseBtn = (ImageButton) this.findViewById(R.id.game_pause_btn);
		mHealthPointBar = (ProgressBar) this.findViewById(R.id.game_hp);
		mQuestionView = (TextView) this.findViewById(R.id.game_question_view);
		mAnswerView = (TextView) this.findViewById(R.id.game_answer_view);

		// Must run before the loop below, which indexes mAnswersBtn up to mGameLevel.
		initialAnswersButton();
		mPauseBtn.setBackgroundDrawable(this.getResources().getDrawable(
				android.R.drawable.ic_media_pause));
		mPauseBtn.setOnClickListener(new PauseButtonOnClick());
		// set init view data
		GameSource.initialGameSource(this, CourseInfoList.getFinishCourseName(),
				GAME_MAX_COURSE);
		mScore = new Score(mGameLevel);
		mHealthPoint = new HealthPoint(mHealthPointBar);

		QuestionPart question = GameSource.getQuestionPart(mPosition);
		// The 3 is the countdown length: the question shows 3, 2, 1 before its word starts to
		// appear.
		mQuestion = new Question(question.getQuestion(), 3);
		mAnswers = new Answers(mGameLevel, GameSource.getAnswers(),
				question.getAnswer());
		for (int i = 0; i < mGameLevel; i++) {
			String answer = mAnswers.getList().get(i);
			mAnswersBtn.get(i).setText(answer);
			mAnswersBtn.get(i).setBackgroundDrawable(AssetsIO.GameButton);
			mAnswersBtn.get(i).setOnTouchListener(this);
		}

		this.startAdvertisement();
	}

	@Override
	protected void onPause() {
		// Stopping here and restarting in onResume keeps the countdown from running while the
		// screen is hidden.
		Timer.stopTimer(this, Timer.ONE_SECOND);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// A paused or finished game stays as it was left.
		if (isPauseOn == false && isGameOver == false)
			Timer.startTimer(this, Timer.ONE_SECOND);
		this.updateDisplay();
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Leaving goes through a confirmation dialog, and only its confirm button calls the
		// Activity's own back handling, which closes the screen.
		showBackPressedInfo();
	}

	private void showBackPressedInfo() {
		new AlertDialog.Builder(this)
				.setTitle("确认退出")
				.setMessage("退出将无法保存游戏")
				.setNeutralButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dlg, int whichButton) {
						GuessGameActivity.super.onBackPressed();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	/**
	 * Shown when the game is paused; its button restarts the timer and restores the pause icon,
	 * just as pressing the pause button again would.
	 */
	private void showIntroduction() {
		TextView message = new TextView(this);
		message.setBackgroundDrawable(AssetsIO.GameIntroduction);
		new AlertDialog.Builder(this).setTitle("游戏说明").setView(message)
				.setNeutralButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dlg, int whichButton) {
						isPauseOn = false;
						Timer.startTimer(GuessGameActivity.this, Timer.ONE_SECOND);
						mPauseBtn.setBackgroundDrawable(GuessGameActivity.this
								.getResources().getDrawable(
										android.R.drawable.ic_media_pause));
					}
				}).show();
	}

	private void updateDisplay() {
		setTitle();
		mScoreView.setText(mScore.getScore());
	}

	/**
	 * TimerInterface callback: moves the Question one step, colours the text grey during the
	 * countdown and blue during the reveal, and shows the answer once the whole word is out.
	 */
	@Override
	public void OnTimeOut() {
		int state = mQuestion.showQuestion();
		switch (state) {
		case Question.STATE_TIMER:
			mQuestionView.setTextColor(this.getResources().getColor(
					R.color.grey));
			break;
		case Question.STATE_WORD:
			mQuestionView.setTextColor(this.getResources().getColor(
					R.color.blue_deep));
			break;
		case Question.STATE_FINISHED:
			mAnswerView.setText(GameSource.getQuestionPart(mPosition)
					.getAnswer());
			break;
		default:
			break;
		}
		mQuestionView.setText(mQuestion.getShowString());
	}

	/**
	 * Any answer press is scored first; the game then ends if health is gone, or loads the next
	 * question. Past the last question mPosition is stepped back, so the title still reads, for
	 * example, 10/10.
	 */
	@Override
	public void onClick(View v) {
		if (setScore((Button) v))
			this.setFinishState();
		else {
			mPosition++;
			if (mPosition < GameSource.getTotalSize()) {
				setGuessInfo();
				updateDisplay();
			} else {
				mPosition--;
				setFinishState();
			}
		}
	}

	/*
	 * return true - game finished.
	 */
	private boolean setScore(Button button) {
		// Penalties depend on how far the question has got: a wrong pick during the countdown
		// costs twice the point base and 60 health. A wrong pick during the reveal costs a tenth
		// of the base and 20 health. Once the word is fully shown even the right button costs that
		// much, and a wrong one costs half the base and 40 health. Returns true when health has
		// run out.
		String correctString = GameSource.getQuestionPart(mPosition)
				.getAnswer();
		boolean isFinished = false;
		switch (mQuestion.getState()) {
		case Question.STATE_TIMER:
			// A correct pick earns more the less of the word was shown, and gives back 10 health
			// unless health is already full.
			if (correctString.equals(button.getText().toString())) {
				mScore.addScore(mQuestion.getValidLength(),
						mQuestion.getAllLength());
				mHealthPoint.addHealthPoint();
			} else {
				mScore.scoreDown(Score.DOWN_LEVEL_SUPER);
				isFinished = mHealthPoint
						.loseHealthPoint(HealthPoint.LOSE_HIGH);
			}
			break;
		case Question.STATE_WORD:
			if (correctString.equals(button.getText().toString())) {
				mScore.addScore(mQuestion.getValidLength(),
						mQuestion.getAllLength());
				mHealthPoint.addHealthPoint();
			} else {
				mScore.scoreDown(Score.DOWN_LEVEL_LOW);
				isFinished = mHealthPoint.loseHealthPoint(HealthPoint.LOSE_LOW);
			}
			break;
		case Question.STATE_FINISHED:
			if (correctString.equals(button.getText().toString())) {
				mScore.scoreDown(Score.DOWN_LEVEL_LOW);
				isFinished = mHealthPoint.loseHealthPoint(HealthPoint.LOSE_LOW);
			} else {
				mScore.scoreDown(Score.DOWN_LEVEL_HIGH);
				isFinished = mHealthPoint.loseHealthPoint(HealthPoint.LOSE_MID);
			}
			break;
		default:
			break;
		}
		return isFinished;
	}

	private void setTitle() {
		// Shows the question number from one, e.g. 3/10 for the third of ten.
		String title = "状态：          " + (mPosition + 1) + "/"
				+ GameSource.getTotalSize();
		this.setTitle(title);
	}

	/**
	 * Reuses the Question and Answers objects for the new position and clears the answer shown at
	 * the end of the previous question.
	 */
	private void setGuessInfo() {
		QuestionPart question = GameSource.getQuestionPart(mPosition);
		mQuestion.setQuestion(question.getQuestion());
		mAnswers.setAnswer(mGameLevel, GameSource.getAnswers(),
				question.getAnswer());

		for (int i = 0; i < mGameLevel; i++) {
			String answer = mAnswers.getList().get(i);
			mAnswersBtn.get(i).setText(answer);
		}
		mAnswerView.setText("");
	}

	/**
	 * Order matters: with level 4 the first four entries, answer8 to answer5, stay visible and
	 * answer4 to answer1 are hidden. Every button gets the click listener, hidden ones included.
	 */
	private void initialAnswersButton() {
		mAnswersBtn.add((Button) this.findViewById(R.id.game_answer8_btn));
		mAnswersBtn.add((Button) this.findViewById(R.id.game_answer7_btn));
		mAnswersBtn.add((Button) this.findViewById(R.id.game_answer6_btn));
		mAnswersBtn.add((Button) this.findViewById(R.id.game_answer5_btn));
		mAnswersBtn.add((Button) this.findViewById(R.id.game_answer4_btn));
		mAnswersBtn.add((Button) this.findViewById(R.id.game_answer3_btn));
		mAnswersBtn.add((Button) this.findViewById(R.id.game_answer2_btn));
		mAnswersBtn.add((Button) this.findViewById(R.id.game_answer1_btn));
		for (int i = 0; i < mAnswersBtn.size(); i++) {
			if (i >= mGameLevel)
				mAnswersBtn.get(i).setVisibility(View.INVISIBLE);
			mAnswersBtn.get(i).setOnClickListener(this);
		}
	}

	/**
	 * Stops further answers after the game ends; the buttons stay on screen.
	 */
	private void disableAnswersButton() {
		for (int i = 0; i < mAnswersBtn.size(); i++) {
			mAnswersBtn.get(i).setClickable(false);
		}
	}

	private void setFinishState() {
		// Set before the timer stops, so a later onResume will not start it again.
		isGameOver = true;
		updateDisplay();
		disableAnswersButton();
		mQuestionView.setText("终了");
		mAnswerView.setText(mScore.getScore());
		Timer.stopTimer(this, Timer.ONE_SECOND);
		showSaveView();
	}

	private void showSaveView() {
		final EditText editText = new EditText(this);
		editText.setHint("输入玩家姓名");
		new AlertDialog.Builder(this)
				.setTitle("保存游戏成绩")
				.setView(editText)
				.setNeutralButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dlg, int whichButton) {
						// An empty name falls back to a fixed player name. The list is saved
						// before the score list opens and this screen closes.
						if (editText.getText().toString().length() != 0)
							ScoreListElements.addListElement(editText.getText()
									.toString(), mScore.getScoreString());
						else
							ScoreListElements.addListElement("玩家abc",
									mScore.getScoreString());
						ScoreListElements.saveCurrentListInfo();
						startScoreList();
						GuessGameActivity.this.finish();
					}
				}).show();
	}

	private void startScoreList() {
		Intent intent = new Intent(GuessGameActivity.this,
				ScoreListActivity.class);
		this.startActivity(intent);
	}

	private void startAdvertisement() {
		LinearLayout layout = (LinearLayout) this
				.findViewById(R.id.learning_layout);

		AdViewLayout adViewLayout = new AdViewLayout(this,
				"YOUR_ADVIEW_KEY");

		layout.addView(adViewLayout);
		layout.invalidate();
	}

	/**
	 * Colours the button text while it is pressed; returning false lets the click listener still
	 * receive the press.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Button selectedBtn = (Button) v;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			selectedBtn.setTextColor(this.getResources().getColor(
					R.color.orange_deep));
			break;
		case MotionEvent.ACTION_UP:
			selectedBtn.setTextColor(this.getResources()
					.getColor(R.color.white));
			break;
		}
		return false;
	}

	/**
	 * Toggles pause: pausing stops the timer, swaps to the play icon and shows the introduction
	 * dialog; pressing again restarts the timer.
	 */
	class PauseButtonOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (isPauseOn == true) {
				isPauseOn = false;
				Timer.startTimer(GuessGameActivity.this, Timer.ONE_SECOND);
				mPauseBtn.setBackgroundDrawable(GuessGameActivity.this
						.getResources().getDrawable(
								android.R.drawable.ic_media_pause));
			} else {
				isPauseOn = true;
				showIntroduction();
				Timer.stopTimer(GuessGameActivity.this, Timer.ONE_SECOND);
				mPauseBtn.setBackgroundDrawable(GuessGameActivity.this
						.getResources().getDrawable(
								android.R.drawable.ic_media_play));
			}
		}
	}
}
