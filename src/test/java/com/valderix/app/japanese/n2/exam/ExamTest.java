/*
 * Robolectric tests that walk from the main menu into the select test (ExamJapaneseActivity) and
 * the input test (ExamChineseActivity). They tap views and check toasts, the "n/5" title counter,
 * the activity result and the text files under FileIO paths. The static stores Mistake,
 * WordInfoList.list and ConfigurationStatus are read between steps, so each step sees what the
 * earlier ones left there. restart() is used to check what is read back from the saved files
 * rather than what is held in memory.
 */
package com.valderix.app.japanese.n2.exam;

import static com.valderix.app.japanese.n2.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.CheckBox;

import com.valderix.app.japanese.n2.MenuActivity;
import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.configuration.ConfigurationActivity;
import com.valderix.app.japanese.n2.configuration.ConfigurationStatus;
import com.valderix.app.japanese.n2.exam.chinese.ExamChineseActivity;
import com.valderix.app.japanese.n2.exam.japanese.ExamJapaneseActivity;
import com.valderix.app.japanese.n2.framework.WordInfo;
import com.valderix.app.japanese.n2.framework.WordInfoList;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.FileIO;
import com.valderix.app.japanese.n2.mistake.Mistake;
import com.valderix.app.japanese.n2.wordpractice.WordPracticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The two tests, the mistake record, the exam menu and the test-type settings. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

	@Test
	public void selectTestGradesChoicesAndAsksMissedWordAgain() {
		MenuActivity menu = freshStart();
		ExamJapaneseActivity exam = startCourseExam(menu, learnCourse(menu, 4));

		// Finish with no choice picked only shows the not-selected toast, and the title staying at
		// 1/5 shows no question was used up.
		tap(exam, R.id.exam_english_finish);
		assertEquals(exam.getString(R.string.exam_english_notselect), ShadowToast.getTextOfLatestToast());
		assertTrue(exam.getTitle().toString().endsWith("1/5"));

		// Keeps the WordInfo behind the shown word so assertSame can later prove that the same
		// object is asked again.
		WordInfo missed = shownWord(text(exam, R.id.exam_english_word));
		tap(exam, R.id.exam_english_pass);
		assertEquals(missed.word_cn, ShadowToast.getTextOfLatestToast());
		// A wrong choice adds the word to the mistake record but does not advance the counter, so
		// the missed word still has to be answered.
		answerSelect(exam, false);
		assertEquals(exam.getString(R.string.exam_mistake), ShadowToast.getTextOfLatestToast());
		assertEquals(1, Mistake.getValidSize());
		assertTrue(exam.getTitle().toString().endsWith("1/5"));

		// With five words and the first one missed, four right answers cover the other four, so
		// the fifth question is the missed word; only a right answer to it finishes with
		// RESULT_OK.
		for (int i = 0; i < 4; i++) {
			answerSelect(exam, true);
			assertEquals(exam.getString(R.string.exam_correct), ShadowToast.getTextOfLatestToast());
		}
		assertSame(missed, shownWord(text(exam, R.id.exam_english_word)));
		assertFalse(exam.isFinishing());
		answerSelect(exam, true);
		assertTrue(exam.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());
	}

	@Test
	public void inputTestFillsBlanksInOrderAndBackGivesLetterBack() throws Exception {
		MenuActivity menu = freshStart();
		// Turning the select type off before the exam starts makes the course open the input test
		// instead.
		ConfigurationStatus.setSelectOn(false);
		ExamChineseActivity exam = startCourseExam(menu, learnCourse(menu, 5));
		assertTrue(exam.getTitle().toString().endsWith("1/5"));

		String written = text(exam, R.id.exam_chinese_word);
		// The expected answer is the word's phonetic symbol, with one blank per letter.
		String answer = inputAnswer(exam);
		assertEquals(shownWord(written).word_phonetic_symbol, answer);
		assertTrue(text(exam, R.id.exam_chinese_blanks).startsWith("_ _ "));
		tapLetter(exam, answer.substring(0, 1));
		Button second = tapLetter(exam, answer.substring(1, 2));
		assertTrue(text(exam, R.id.exam_chinese_blanks).startsWith(answer.charAt(0) + " " + answer.charAt(1) + " _"));
		// Back removes only the last letter and hands its button back, still labelled with that
		// letter and clickable again.
		tap(exam, R.id.exam_chinese_back);
		assertTrue(text(exam, R.id.exam_chinese_blanks).startsWith(answer.charAt(0) + " _"));
		assertEquals(answer.substring(1, 2), second.getText().toString());
		assertTrue(second.isClickable());

		// Finishing with blanks still empty counts as a mistake and keeps the counter at 1/5.
		tap(exam, R.id.exam_chinese_finish);
		assertEquals(exam.getString(R.string.exam_mistake), ShadowToast.getTextOfLatestToast());
		assertTrue(exam.getTitle().toString().endsWith("1/5"));
		assertEquals(1, Mistake.getValidSize());

		answerInput(exam, inputAnswer(exam));
		assertEquals(exam.getString(R.string.exam_correct), ShadowToast.getTextOfLatestToast());
		assertTrue(exam.getTitle().toString().endsWith("2/5"));
		// After 2/5, three more right answers leave the missed word as the next question, with the
		// same answer as before.
		for (int i = 0; i < 3; i++) {
			answerInput(exam, inputAnswer(exam));
		}
		assertEquals(written, text(exam, R.id.exam_chinese_word));
		assertEquals(answer, inputAnswer(exam));
		stop(exam);
		assertTrue(FileIO.arrayToText(FileIO.readTextFile(new File(FileIO.MISTAKE_LIST)))
				.contains("w_jp:" + written + "\n"));
	}

	@Test
	public void mistakeIsSavedReadBackAndAskedByErrorHistoryTest() throws Exception {
		MenuActivity menu = freshStart();
		Activity examMenu = openExamMenu(menu);
		// With an empty mistake record, this button only shows the no-content toast and starts
		// nothing.
		tapAndCloseSettings(examMenu, R.id.exam_menu_errorhistory_btn);
		assertEquals(menu.getString(R.string.exam_menu_no_content), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(examMenu).getNextStartedActivity());

		ExamJapaneseActivity exam = startCourseExam(menu, learnCourse(menu, 6));
		WordInfo missed = new WordInfo(shownWord(text(exam, R.id.exam_english_word)));
		answerSelect(exam, false);
		stop(exam);
		String saved = FileIO.arrayToText(FileIO.readTextFile(new File(FileIO.MISTAKE_LIST)));
		// In the saved entry the er_cnt line comes right before the w_jp line of the same word.
		assertTrue(saved.contains("er_cnt:1\nw_jp:" + missed.word_jp + "\n"));

		// This drop to zero happens only in memory; restart() reads the file written at stop, so
		// the count is 1 again.
		Mistake.reduceMistakeWordInfo(missed);
		assertEquals(0, Mistake.getValidSize());
		menu = restart();
		assertEquals(1, Mistake.getValidSize());
		exam = startFromExamMenu(openExamMenu(menu), R.id.exam_menu_errorhistory_btn);
		// The error-history exam holds just the recorded word, matched here by its Chinese
		// meaning.
		assertEquals(1, WordInfoList.list.size());
		assertEquals(missed.word_cn, shownWord(text(exam, R.id.exam_english_word)).word_cn);
	}

	@Test
	public void examMenuStartsEachTestAfterSettingsClose() throws Exception {
		MenuActivity menu = freshStart();
		ExamMenuActivity examMenu = openExamMenu(menu);
		tapAndCloseSettings(examMenu, R.id.exam_menu_finishclass_btn);
		assertEquals(menu.getString(R.string.exam_menu_no_content), ShadowToast.getTextOfLatestToast());

		Activity exam = startFromExamMenu(examMenu, R.id.exam_menu_allwords_btn);
		assertTrue(exam instanceof ExamJapaneseActivity);
		// All words gives a select test over 10 words.
		assertEquals(10, WordInfoList.list.size());

		tap(examMenu, R.id.exam_menu_practice_btn);
		assertTrue(next(examMenu) instanceof WordPracticeListActivity);

		// Recording a course as finished in the file before restart() gives the finished-course
		// test its five words.
		FileIO.writeTextFile(new File(FileIO.FINISH_COURSE_FILE), AssetsIO.getPathName(9) + "\n");
		examMenu = openExamMenu(restart());
		ExamJapaneseActivity select = startFromExamMenu(examMenu, R.id.exam_menu_finishclass_btn);
		assertEquals(5, WordInfoList.list.size());
		for (int i = 0; i < 5; i++) {
			answerSelect(select, true);
		}
		// Both test types are on by default, so finishing the select test and returning to the
		// exam menu starts the input test next.
		returnTo(examMenu, select);
		assertTrue(next(examMenu) instanceof ExamChineseActivity);
	}

	@Test
	public void settingsNeedOneTypeAndAreReadBackAtStart() throws Exception {
		MenuActivity menu = freshStart();
		Activity examMenu = openExamMenu(menu);
		tap(examMenu, R.id.exam_menu_allwords_btn);
		ConfigurationActivity settings = next(examMenu);
		CheckBox select = (CheckBox) settings.findViewById(R.id.configuration_wordselect);
		CheckBox input = (CheckBox) settings.findViewById(R.id.configuration_inputword);
		assertTrue(select.isChecked() && input.isChecked());
		select.performClick();
		input.performClick();
		tap(settings, R.id.configuration_button_ok);
		// OK with neither type checked shows the prompt and keeps the settings screen open.
		assertEquals(menu.getString(R.string.configuration_select_prompt), ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());

		input.performClick();
		tap(settings, R.id.configuration_button_ok);
		assertTrue(settings.isFinishing());
		assertTrue(FileIO.arrayToText(FileIO.readTextFile(new File(FileIO.CONFIGURATION_FILE)))
				.contains("TestType:Select:OFF\nTestType:Input:ON"));

		// Setting select on in memory is undone by restart(), which reads the file back, so the
		// course exam opens the input test.
		ConfigurationStatus.setSelectOn(true);
		menu = restart();
		assertFalse(ConfigurationStatus.isSelectOn());
		assertTrue(startCourseExam(menu, learnCourse(menu, 7)) instanceof ExamChineseActivity);
	}
}
