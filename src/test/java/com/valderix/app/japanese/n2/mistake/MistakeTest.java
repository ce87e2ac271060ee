/*
 * Robolectric tests of the static Mistake record: how add and reduce change a word's counter, and
 * how the record is saved to and read back from FileIO.MISTAKE_LIST. emptyRecord deletes that file
 * and reloads it before each test, so each test starts with no entries.
 */
package com.valderix.app.japanese.n2.mistake;

import static org.junit.Assert.*;

import com.valderix.app.japanese.n2.framework.WordInfo;
import com.valderix.app.japanese.n2.library.FileIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The rules of the mistake record. */
@RunWith(RobolectricTestRunner.class)
public class MistakeTest {
	private final WordInfo word = new WordInfo("曖昧", "あいまい", "形动", "含糊", "曖昧な返事。", "含糊的回答。", 0);

	@Before
	public void emptyRecord() {
		FileIO.createFolders();
		new File(FileIO.MISTAKE_LIST).delete();
		Mistake.MistakeStartUp();
	}

	@Test
	public void wrongAnswersCountUpAndRightAnswersCountDownUntilRemoved() {
		Mistake.addMistakeWordInfo(word);
		word.word_cn = "changed";
		// Adding the same word again raises its counter to 2 but keeps the text stored by the
		// first add, so the changed word_cn is not taken.
		Mistake.addMistakeWordInfo(word);
		assertEquals(1, Mistake.getValidSize());
		assertEquals(2, Mistake.getMistakeInfoList().get(0).error_counter);
		assertEquals("含糊", Mistake.getMistakeInfoList().get(0).word_cn);

		Mistake.reduceMistakeWordInfo(word);
		Mistake.reduceMistakeWordInfo(word);
		assertEquals(0, Mistake.getValidSize());
		// Still kept at -5, so a new mistake counts on from there; gone once the counter passes -5.
		for (int i = 0; i < 5; i++) {
			Mistake.reduceMistakeWordInfo(word);
		}
		// Counter trace: 2 becomes 0 after two reduces and -5 after five more, and this add makes
		// -4, still not valid; the three reduces below pass -5 and drop the entry, so the next add
		// starts a new one at 1.
		Mistake.addMistakeWordInfo(word);
		assertEquals(0, Mistake.getValidSize());
		for (int i = 0; i < 3; i++) {
			Mistake.reduceMistakeWordInfo(word);
		}
		Mistake.addMistakeWordInfo(word);
		assertEquals(1, Mistake.getValidSize());
		assertEquals(1, Mistake.getMistakeInfoList().get(0).error_counter);
	}

	@Test
	public void recordIsSavedAndReadBack() {
		Mistake.addMistakeWordInfo(word);
		Mistake.addMistakeWordInfo(word);
		// An empty phonetic symbol is saved and read back as an empty string.
		Mistake.addMistakeWordInfo(new WordInfo("あっさり", "", "副", "清淡", "あっさりした味。", "清淡的味道。", 0));
		Mistake.saveMistakeWordInfo();
		// These reduces come after the save, so they are lost when MistakeStartUp reloads the
		// file, which keeps the entries in the order they were added.
		Mistake.reduceMistakeWordInfo(word);
		Mistake.reduceMistakeWordInfo(word);

		Mistake.MistakeStartUp();
		assertEquals(2, Mistake.getValidSize());
		WordInfo first = Mistake.getMistakeInfoList().get(0);
		assertEquals(2, first.error_counter);
		assertEquals(word.toString(), first.toString());
		WordInfo second = Mistake.getMistakeInfoList().get(1);
		assertEquals("", second.word_phonetic_symbol);
		assertEquals(1, second.error_counter);
	}
}
