/*
 * Plain JUnit tests of UserAnswer, which fills blanks with tapped letters and undoes them, and
 * CharacterLibrary, which hands out a word's letters.
 */
package com.valderix.app.japanese.n2.exam.chinese;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/** The rules the input test rests on: blanks that skip spaces, and letters handed out eight at a time. */
public class SpellingRulesTest {

	@Test
	public void answerFillsAndUndoesBlanksSkippingSpaces() {
		UserAnswer answer = new UserAnswer();
		// For "ab c" each letter shows as "_ " and the space as two spaces, giving "_ _   _ ", and
		// only the three letters take input.
		assertEquals("ab c", answer.InitialAnswer("ab c"));
		assertEquals("_ _   _ ", answer.getAnswerText());
		answer.pushAnswerString("a", 0);
		answer.pushAnswerString("b", 1);
		answer.pushAnswerString("c", 2);
		// The fourth push finds no blank left and changes nothing.
		answer.pushAnswerString("d", 3);
		assertEquals("ab c", answer.getAnswerString());

		// Pops come back last in, first out, each with the button number given at push, and null
		// once nothing is left.
		AnswerCharacter last = answer.popAnswerString();
		assertEquals("c", last.oneCh);
		assertEquals(2, last.btnNumber);
		assertEquals("b", answer.popAnswerString().oneCh);
		assertEquals("a _   _ ", answer.getAnswerText());
		assertEquals("a", answer.popAnswerString().oneCh);
		assertNull(answer.popAnswerString());
	}

	@Test
	public void lettersComeOutByGroupsOfEightThenNull() {
		CharacterLibrary library = new CharacterLibrary();
		// The padding spaces are never handed out: eight distinct letters from a to h come first,
		// then i and j, then CHAR_NULL, and a pushed-back letter is handed out again.
		library.setJapaneseWord(" abcdefghij ");
		Set<Character> first = new HashSet<Character>();
		for (int i = 0; i < 8; i++) {
			first.add(library.getRandomCharacter());
		}
		assertEquals(8, first.size());
		assertFalse(first.contains('i') || first.contains('j'));
		Set<Character> rest = new HashSet<Character>();
		rest.add(library.getRandomCharacter());
		rest.add(library.getRandomCharacter());
		assertEquals(new HashSet<Character>(java.util.Arrays.asList('i', 'j')), rest);
		assertEquals(CharacterLibrary.CHAR_NULL, library.getRandomCharacter());

		library.pushBackCharacter("z");
		assertEquals('z', library.getRandomCharacter());
	}
}
