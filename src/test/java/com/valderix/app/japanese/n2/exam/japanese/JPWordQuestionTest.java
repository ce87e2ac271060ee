/*
 * Robolectric tests of JPWordQuestion over a WordInfoList filled with made-up words. The question
 * shows each word's second field, and the wrong choices are drawn from the fourth field of the
 * loaded words.
 */
package com.valderix.app.japanese.n2.exam.japanese;

import static org.junit.Assert.*;

import com.valderix.app.japanese.n2.framework.WordInfo;
import com.valderix.app.japanese.n2.framework.WordInfoList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The select test's wrong choices, on a course's five words and on a list of four or fewer. */
@RunWith(RobolectricTestRunner.class)
public class JPWordQuestionTest {

	/**
	 * Builds count words whose second field is "k"+i and fourth field is "m"+i, and returns those
	 * meanings in order.
	 */
	private static List<String> loadWords(int count) {
		List<WordInfo> words = new ArrayList<WordInfo>();
		List<String> meanings = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			words.add(new WordInfo("w" + i, "k" + i, "名", "m" + i, "s", "s", 0));
			meanings.add("m" + i);
		}
		WordInfoList.setWordInfo(words, count);
		return meanings;
	}

	@Test
	public void wrongChoicesNeverHoldTheAnswer() {
		loadWords(5);
		JPWordQuestion question = new JPWordQuestion();
		question.InitialWordList();
		// Each of the five words is asked once, and after five changeToNextWord calls the question
		// list is empty.
		for (int i = 0; i < 5; i++) {
			assertEquals("k", question.getQuestion().substring(0, 1));
			ArrayList<String> others = question.getOtherAnswer(3);
			assertEquals(3, others.size());
			assertFalse(others.contains(question.getCorrectAnswer()));
			question.changeToNextWord();
		}
		assertTrue(question.isEmpty());
	}

	@Test
	public void smallListDrawsChoicesFromItsWords() {
		List<String> meanings = loadWords(2);
		JPWordQuestion question = new JPWordQuestion();
		question.InitialWordList();
		// Two words hold only two meanings, so three choices must repeat at least one of them.
		ArrayList<String> others = question.getOtherAnswer(3);
		assertEquals(3, others.size());
		assertTrue(meanings.containsAll(others));
	}
}
