/*
 * Robolectric tests that reach the guess game through the menu, as a player would. openLevels
 * writes two finished courses and a score list, then restarts the menu so that it reads them. The
 * game's clock is moved by idling the main looper one second at a time, and a dialog tap needs one
 * more idle before the game reacts.
 */
package com.valderix.app.japanese.n2.GuessGame;

import static com.valderix.app.japanese.n2.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.valderix.app.japanese.n2.MenuActivity;
import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.FileIO;
import com.valderix.app.japanese.n2.scorelist.ScoreListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The level screen, the guess game over two finished courses, and the score list. */
@RunWith(RobolectricTestRunner.class)
public class GuessGameTest {
	/**
	 * Eight answer buttons exist. The fourth is hidden at the default child level, and all eight
	 * show at professional.
	 */
	private static final int[] ANSWERS = { R.id.game_answer1_btn, R.id.game_answer2_btn, R.id.game_answer3_btn,
			R.id.game_answer4_btn, R.id.game_answer5_btn, R.id.game_answer6_btn, R.id.game_answer7_btn,
			R.id.game_answer8_btn };

	private static IntroductionActivity openLevels(String scores) throws Exception {
		freshStart();
		// The files are written after freshStart empties the folder and before restart, so
		// MenuActivity's start-up reads both.
		FileIO.writeTextFile(new File(FileIO.FINISH_COURSE_FILE),
				AssetsIO.getPathName(10) + "\n" + AssetsIO.getPathName(11) + "\n");
		FileIO.writeTextFile(new File(FileIO.GUESS_GAME_SCORE_LIST), scores);
		MenuActivity menu = restart();
		tap(menu, R.id.menu_gamebutton);
		return next(menu);
	}

	private static int mark(Activity activity, int radio) {
		// Reads which drawable the radio button was built from, since a level's check mark is
		// shown by either radio_yes or radio_no.
		return shadowOf(((RadioButton) activity.findViewById(radio)).getButtonDrawable()).getCreatedFromResId();
	}

	/** Taps a dialog button; the dialog hands the tap on through the main looper. */
	private static void answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void tick() {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	/** Presses a shown answer button that is, or is not, the right answer. */
	private static void press(Activity game, int question, boolean right) {
		// The right answer comes from GameSource for the given question index. When right is
		// false, the first visible button not showing that answer is pressed.
		String answer = GameSource.getQuestionPart(question).getAnswer();
		for (int id : ANSWERS) {
			Button button = (Button) game.findViewById(id);
			if (button.getVisibility() == View.VISIBLE && answer.equals(button.getText().toString()) == right) {
				button.performClick();
				return;
			}
		}
		throw new AssertionError("no such answer button");
	}

	private static int score(Activity game) {
		// Drops the label's prefix so that the remaining number, for example -350, can be parsed.
		return Integer.parseInt(text(game, R.id.game_sore_view).replace("得分：", "").trim());
	}

	@Test
	public void levelScreenChecksOneLevelAndStartsGameWithItsButtons() throws Exception {
		IntroductionActivity levels = openLevels("");
		assertEquals(R.drawable.radio_yes, mark(levels, R.id.game_radio_child));
		tap(levels, R.id.game_radio_professional);
		assertEquals(R.drawable.radio_no, mark(levels, R.id.game_radio_child));
		assertEquals(R.drawable.radio_yes, mark(levels, R.id.game_radio_professional));

		tap(levels, R.id.game_btn_introduction);
		assertEquals("游戏说明", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// Start closes the level screen. At professional level all eight buttons show, and the
		// title counts question 1 of 10.
		tap(levels, R.id.game_btn_start);
		assertTrue(levels.isFinishing());
		GuessGameActivity game = next(levels);
		for (int id : ANSWERS) {
			assertEquals(View.VISIBLE, game.findViewById(id).getVisibility());
		}
		assertTrue(game.getTitle().toString().endsWith("1/10"));
		stop(game);
	}

	@Test
	public void gameRevealsScoresAndSavesDefaultNameAtTheEnd() throws Exception {
		IntroductionActivity levels = openLevels("");
		tap(levels, R.id.game_btn_start);
		GuessGameActivity game = next(levels);
		assertEquals(View.INVISIBLE, game.findViewById(R.id.game_answer4_btn).getVisibility());
		ProgressBar health = (ProgressBar) game.findViewById(R.id.game_hp);

		// Back asks for confirmation, and the negative button leaves the game running.
		game.onBackPressed();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出", shadowOf(confirm).getTitle().toString());
		answer(confirm, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());

		tick();
		assertEquals("3", text(game, R.id.game_question_view));
		// While the instructions dialog is open, resuming and two ticks leave the countdown at 3.
		// It moves on only after the dialog's neutral button is tapped.
		tap(game, R.id.game_pause_btn);
		AlertDialog instructions = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(instructions.isShowing());
		resume(game);
		tick();
		tick();
		assertEquals("3", text(game, R.id.game_question_view));
		answer(instructions, AlertDialog.BUTTON_NEUTRAL);
		tick();
		assertEquals("2", text(game, R.id.game_question_view));
		tap(game, R.id.game_pause_btn);
		answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		tick();
		assertEquals("1", text(game, R.id.game_question_view));

		String answer = GameSource.getQuestionPart(0).getAnswer();
		// Ticks until the answer appears, at most 20 times. Each shown text is either the last
		// countdown step or a prefix of the question.
		for (int i = 0; i < 20 && text(game, R.id.game_answer_view).isEmpty(); i++) {
			tick();
			String shown = text(game, R.id.game_question_view);
			assertTrue(shown.equals("1") || GameSource.getQuestionPart(0).getQuestion().startsWith(shown));
		}
		assertEquals(answer, text(game, R.id.game_answer_view));
		// A wrong answer on question 0 costs 50 points and leaves health at 60, and the title
		// moves to question 2.
		press(game, 0, false);
		assertEquals(-50, score(game));
		assertEquals(60, health.getProgress());
		assertTrue(game.getTitle().toString().endsWith("2/10"));

		// A right answer adds 100 points and 10 health. The next two wrong answers take health to
		// 10 and then 0, and the score from 50 to -350.
		press(game, 1, true);
		assertEquals(50, score(game));
		assertEquals(70, health.getProgress());
		press(game, 2, false);
		assertEquals(10, health.getProgress());
		press(game, 3, false);
		assertEquals(0, health.getProgress());
		assertEquals(-350, score(game));
		// With health at 0, the next tick ends the game and asks for a name. The neutral button
		// keeps the default name, finishes the game and opens the score list.
		resume(game);
		tick();
		assertEquals("终了", text(game, R.id.game_question_view));
		AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
		answer(name, AlertDialog.BUTTON_NEUTRAL);
		assertTrue(game.isFinishing());
		stop(game);

		ScoreListActivity scores = next(game);
		assertEquals("玩家abc", row(scores, 0, "user_name"));
		assertEquals("-350", row(scores, 0, "user_result"));
		assertEquals("Name:玩家abc\nResult:-350\n",
				FileIO.arrayToText(FileIO.readTextFile(new File(FileIO.GUESS_GAME_SCORE_LIST))));
	}

	@Test
	public void scoreListShowsHighestFirstAndDeletesTappedRow() throws Exception {
		// Scores are saved unsorted. The list shows them highest first: a with 300, c with 120,
		// then b with 50.
		IntroductionActivity levels = openLevels("Name:b\nResult:50\nName:a\nResult:300\nName:c\nResult:120\n");
		tap(levels, R.id.game_btn_scorelist);
		ScoreListActivity scores = next(levels);
		assertEquals(3, scores.getListAdapter().getCount());
		assertEquals("a", row(scores, 0, "user_name"));
		assertEquals("120", row(scores, 1, "user_result"));
		assertEquals("b", row(scores, 2, "user_name"));

		// Deleting row 1, which is c, rewrites the file with the remaining scores in their shown
		// order.
		tapRow(scores, 1);
		answer(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
		assertEquals(2, scores.getListAdapter().getCount());
		assertEquals("b", row(scores, 1, "user_name"));
		assertEquals("Name:a\nResult:300\nName:b\nResult:50\n",
				FileIO.arrayToText(FileIO.readTextFile(new File(FileIO.GUESS_GAME_SCORE_LIST))));
	}
}
