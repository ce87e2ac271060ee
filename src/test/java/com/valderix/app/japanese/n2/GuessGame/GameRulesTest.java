/*
 * Unit tests of the guess game's parts, built directly without their screens: the question reveal,
 * scoring, the health bar, the answer choices and the shared Timer. Each test drives one part by
 * hand and checks the values it yields.
 */
package com.valderix.app.japanese.n2.GuessGame;

import static org.junit.Assert.*;

import android.widget.ProgressBar;

import com.valderix.app.japanese.n2.framework.Timer;
import com.valderix.app.japanese.n2.framework.TimerInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/** The rules the guess game rests on: the reveal, the score, health, the answer buttons and the timer. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	/**
	 * Records what the question shows after each tick, joined by commas, so that a whole reveal
	 * can be compared as one string.
	 */
	private static String reveal(Question question, int ticks) {
		String shown = "";
		for (int i = 0; i < ticks; i++) {
			question.showQuestion();
			shown += question.getShowString() + ",";
		}
		return shown;
	}

	@Test
	public void questionCountsDownThenRevealsShortWordsByLetterAndLongWordsBySteps() {
		Question shortWord = new Question("あいう", 3);
		// There are three countdown ticks, then one more letter per tick. After the last letter,
		// the next call reports STATE_FINISHED and the text stays whole.
		assertEquals("3,2,1,あ,あい,あいう,", reveal(shortWord, 6));
		assertEquals(Question.STATE_WORD, shortWord.getState());
		assertEquals(Question.STATE_FINISHED, shortWord.showQuestion());
		assertEquals("あいう", shortWord.getShowString());

		shortWord.setQuestion("abcdefghij");
		// setQuestion restarts the countdown. A ten-letter question then grows by two letters per
		// tick after the first, and the last step shows all ten letters rather than eleven.
		assertEquals("3,2,1,a,abc,abcde,abcdefg,abcdefghi,abcdefghij,", reveal(shortWord, 9));
		assertEquals(Question.STATE_FINISHED, shortWord.showQuestion());
	}

	@Test
	public void scoreScalesWithHiddenShareAndLevel() {
		Score child = new Score(GuessGameActivity.GAME_CHILD);
		child.addScore(2, 8);
		// At child level, addScore(2, 8) gives 75, and scoreDown with DOWN_LEVEL_SUPER takes 200
		// off, leaving -125.
		assertEquals("75", child.getScoreString());
		child.scoreDown(Score.DOWN_LEVEL_SUPER);
		assertEquals("得分： -125", child.getScore());
		Score professional = new Score(GuessGameActivity.GAME_PROFESSIONAL);
		professional.addScore(0, 4);
		assertEquals("1000", professional.getScoreString());
	}

	@Test
	public void healthStaysBetweenZeroAndHundred() {
		ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null,
				android.R.attr.progressBarStyleHorizontal);
		HealthPoint health = new HealthPoint(bar);
		// At 100, adding more is held at 100. The losing call returns false while health is above
		// 0 and true once it is at 0, including on later calls.
		health.addHealthPoint();
		assertEquals(100, bar.getProgress());
		assertFalse(health.loseHealthPoint(HealthPoint.LOSE_HIGH));
		health.addHealthPoint();
		assertEquals(50, bar.getProgress());
		assertTrue(health.loseHealthPoint(HealthPoint.LOSE_HIGH));
		assertEquals(0, bar.getProgress());
		assertTrue(health.loseHealthPoint(HealthPoint.LOSE_LOW));
	}

	@Test
	public void answersHoldTheRightOneOnceAmongLevelMany() {
		ArrayList<String> all = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			all.add("a" + i);
		}
		Answers answers = new Answers(GuessGameActivity.GAME_ADULT, all, "a3");
		String right = "a3";
		// Choices are picked anew each round, so twenty rounds check that the count equals the
		// level, the right answer appears exactly once and no choice repeats.
		for (int round = 0; round < 20; round++) {
			assertEquals(GuessGameActivity.GAME_ADULT, answers.getList().size());
			assertEquals(1, Collections.frequency(answers.getList(), right));
			assertEquals(answers.getList().size(), new HashSet<String>(answers.getList()).size());
			right = "a" + (round % 10);
			answers.setAnswer(GuessGameActivity.GAME_ADULT, all, right);
		}
	}

	@Test
	public void timerTicksOnForTwoSecondListenersAfterTheOneSecondOnesStop() {
		final int[] fired = { 0 };
		TimerInterface oneSecond = new TimerInterface() {
			public void OnTimeOut() {
			}
		};
		TimerInterface twoSeconds = new TimerInterface() {
			public void OnTimeOut() {
				fired[0]++;
			}
		};
		// The one-second listener is stopped before time runs. Over four seconds the two-second
		// listener fires twice, at two seconds and at four.
		Timer.startTimer(oneSecond, Timer.ONE_SECOND);
		Timer.startTimer(twoSeconds, Timer.TWO_SECOND);
		Timer.stopTimer(oneSecond, Timer.ONE_SECOND);
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		Timer.stopTimer(twoSeconds, Timer.TWO_SECOND);
		assertEquals(2, fired[0]);
	}
}
