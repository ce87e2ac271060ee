/*
 * Start screen for the guessing game: the player picks a difficulty with three radio buttons, can
 * read the rules or open the score list, and starts GuessGameActivity with the chosen level. The
 * radio group's listener redraws every button as unchecked and then marks the checked one, because
 * the buttons use custom yes/no drawables in place of their default look.
 */
package com.valderix.app.japanese.n2.GuessGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.scorelist.ScoreListActivity;

public class IntroductionActivity extends Activity {
	private TextView mTextView;
	private RadioGroup mGroup;
	private RadioButton mRadioBtn_child;
	private RadioButton mRadioBtn_adult;
	private RadioButton mRadioBtn_professional;
	private Button mBtnIntro;
	private Button mBtnStart;
	private Button mBtnScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.game_introduction);
		mTextView = (TextView) this.findViewById(R.id.game_choice_view);
		mGroup = (RadioGroup) this.findViewById(R.id.game_radio_group);
		mRadioBtn_child = (RadioButton) this.findViewById(R.id.game_radio_child);
		mRadioBtn_adult = (RadioButton) this.findViewById(R.id.game_radio_adult);
		mRadioBtn_professional = (RadioButton) this
				.findViewById(R.id.game_radio_professional);
		mBtnIntro = (Button) findViewById(R.id.game_btn_introduction);
		mBtnStart = (Button) findViewById(R.id.game_btn_start);
		mBtnScore = (Button) findViewById(R.id.game_btn_scorelist);

		// The listener is attached before check, so selecting the child level at startup goes
		// through the same drawing path as a tap.
		mGroup.setOnCheckedChangeListener(new RadioCheckedChange());
		mGroup.check(R.id.game_radio_child);
		mRadioBtn_child.setButtonDrawable(getResources().getDrawable(
				R.drawable.radio_yes));
		mBtnIntro.setOnClickListener(new IntroductionOnClick());
		mBtnStart.setOnClickListener(new StartOnClick());
		mBtnScore.setOnClickListener(new ScoreListOnClick());

		mTextView.setBackgroundDrawable(AssetsIO.mTitlePic);
	}

	/**
	 * Clears all three marks; onCheckedChanged calls this first so only one radio shows the
	 * checked drawable.
	 */
	private void resetRadioStatus() {
		mRadioBtn_child.setButtonDrawable(getResources().getDrawable(
				R.drawable.radio_no));
		mRadioBtn_adult.setButtonDrawable(getResources().getDrawable(
				R.drawable.radio_no));
		mRadioBtn_professional.setButtonDrawable(getResources().getDrawable(
				R.drawable.radio_no));
	}

	/**
	 * Information-only dialog; unlike the one in the game screen, its button only closes it.
	 */
	private void showIntroduction() {
		TextView message = new TextView(this);
		message.setBackgroundDrawable(AssetsIO.GameIntroduction);
		new AlertDialog.Builder(this).setTitle("游戏说明").setView(message)
				.setNeutralButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dlg, int whichButton) {
					}
				}).show();
	}

	class RadioCheckedChange implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			resetRadioStatus();
			switch (checkedId) {
			case R.id.game_radio_child:
				mRadioBtn_child.setButtonDrawable(getResources().getDrawable(
						R.drawable.radio_yes));
				break;
			case R.id.game_radio_adult:
				mRadioBtn_adult.setButtonDrawable(getResources().getDrawable(
						R.drawable.radio_yes));
				break;
			case R.id.game_radio_professional:
				mRadioBtn_professional.setButtonDrawable(getResources()
						.getDrawable(R.drawable.radio_yes));
				break;
			}
		}
	}

	/**
	 * Maps the checked radio to 4, 6 or 8 answers, using 4 when none matches, and passes it as the
	 * GameLevel extra that GuessGameActivity reads. This screen then finishes, so backing out of
	 * the game does not return to it.
	 */
	class StartOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(IntroductionActivity.this,
					GuessGameActivity.class);
			int level;
			switch (mGroup.getCheckedRadioButtonId()) {
			case R.id.game_radio_child:
				level = GuessGameActivity.GAME_CHILD;
				break;
			case R.id.game_radio_adult:
				level = GuessGameActivity.GAME_ADULT;
				break;
			case R.id.game_radio_professional:
				level = GuessGameActivity.GAME_PROFESSIONAL;
				break;
			default:
				level = GuessGameActivity.GAME_CHILD;
				break;
			}
			intent.putExtra("GameLevel", level);
			IntroductionActivity.this.startActivity(intent);
			IntroductionActivity.this.finish();
		}
	}

	/**
	 * Opens the score list on top of this screen, which stays open.
	 */
	class ScoreListOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(IntroductionActivity.this,ScoreListActivity.class);
			IntroductionActivity.this.startActivity(intent);
		}
	}

	class IntroductionOnClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			showIntroduction();
		}
	}
}
