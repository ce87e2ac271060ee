/*
 * Robolectric tests of the menu's own flows: start-up, the course list, learning and the course
 * exam chain. AppTestSupport follows each started screen and hands results back by hand, so each
 * test decides when a result reaches the menu.
 */
package com.valderix.app.japanese.n2;

import static com.valderix.app.japanese.n2.AppTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.selrorio.AdViewLayout;

import com.valderix.app.japanese.n2.exam.chinese.ExamChineseActivity;
import com.valderix.app.japanese.n2.exam.japanese.ExamJapaneseActivity;
import com.valderix.app.japanese.n2.framework.WordInfoList;
import com.valderix.app.japanese.n2.learning.LearningActivity;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.CourseInfoList;
import com.valderix.app.japanese.n2.library.FileIO;
import com.valderix.app.japanese.n2.practicelist.PracticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

/** The start, the course list, learning and the course exam. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void startMakesFolderLoadsStateAndExits() throws Exception {
		// freshStart deletes the saved files and clears WordInfoList, so the start button shows
		// its first-use label.
		MenuActivity menu = freshStart();
		assertTrue(new File(FileIO.ROOTPATH).isDirectory());
		assertNotNull(AssetsIO.GameButton_short);
		assertEquals(menu.getString(R.string.menu_btn_start_cn), text(menu, R.id.menu_startbutton));

		// Course file 3 is recorded as finished. After restart rereads it, row 2 shows done, since
		// rows count from 0 and files from 1.
		String course = AssetsIO.getPathName(3);
		FileIO.writeTextFile(new File(FileIO.FINISH_COURSE_FILE), course + "\n");
		menu = restart();
		tap(menu, R.id.menu_selectbutton);
		PracticeListActivity list = next(menu);
		assertEquals(menu.getString(R.string.practicelist_done), row(list, 2, "class_passed"));
		assertEquals(menu.getString(R.string.practicelist_not_done), row(list, 0, "class_passed"));

		tap(menu, R.id.menu_exitbutton);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void chosenCourseIsLearnedPageByPageAndContinued() {
		MenuActivity menu = freshStart();
		tap(menu, R.id.menu_startbutton);
		PracticeListActivity list = next(menu);
		// There is one row per course file. Row 1 is named for group 2 and loads course file 2.
		assertEquals(AssetsIO.CORE_FILE_NUMBER, list.getListAdapter().getCount());
		assertEquals(menu.getString(R.string.practicelist_group) + 2, row(list, 1, "class_name"));
		tapRow(list, 1);
		assertTrue(list.isFinishing());
		assertEquals(AssetsIO.getPathName(2), WordInfoList.getFileName());
		returnTo(menu, list);

		LearningActivity learning = next(menu);
		assertTrue(learning.getTitle().toString().endsWith("1/5"));
		assertTrue(((ViewGroup) learning.findViewById(R.id.learning_layout)).getChildAt(0) instanceof AdViewLayout);
		assertTrue(text(learning, R.id.learning_textview).startsWith(WordInfoList.getJapaneseWord(0)));
		// On the first page, previous keeps the page at 1/5, and the start-exam button shows only
		// on the last page.
		tap(learning, R.id.learning_previous);
		assertTrue(learning.getTitle().toString().endsWith("1/5"));
		assertEquals(View.INVISIBLE, learning.findViewById(R.id.learning_startexam).getVisibility());
		for (int i = 0; i < 4; i++) {
			tap(learning, R.id.learning_next);
		}
		assertTrue(learning.getTitle().toString().endsWith("5/5"));
		assertEquals(View.VISIBLE, learning.findViewById(R.id.learning_startexam).getVisibility());

		// restart leaves WordInfoList in memory, so the button reads continue and learning reopens
		// at the page it left, 5/5.
		menu = restart();
		assertEquals(menu.getString(R.string.menu_btn_continue_cn), text(menu, R.id.menu_startbutton));
		tap(menu, R.id.menu_startbutton);
		learning = next(menu);
		assertTrue(learning.getTitle().toString().endsWith("5/5"));
	}

	@Test
	public void passedCourseExamRecordsCourseFinishedOnce() throws Exception {
		MenuActivity menu = freshStart();
		// Row 0 loads course file 1. With both tests on, the select test comes first, and passing
		// it alone does not finish the course.
		ExamJapaneseActivity select = startCourseExam(menu, learnCourse(menu, 0));
		for (int i = 0; i < 5; i++) {
			answerSelect(select, true);
		}
		assertTrue(select.isFinishing());
		returnTo(menu, select);
		assertFalse(CourseInfoList.isFileFinished(AssetsIO.getPathName(1)));

		ExamChineseActivity input = next(menu);
		for (int i = 0; i < 5; i++) {
			// inputAnswer reads the answer from the Pass toast, which is then spelled back with
			// the letter buttons.
			answerInput(input, inputAnswer(input));
		}
		assertTrue(input.isFinishing());
		returnTo(menu, input);
		// The input test's result is delivered twice, yet the finished file must still hold one
		// line.
		returnTo(menu, input);

		ArrayList<String> saved = FileIO.readTextFile(new File(FileIO.FINISH_COURSE_FILE));
		assertEquals(1, saved.size());
		assertEquals(AssetsIO.getPathName(1), saved.get(0));
		tap(menu, R.id.menu_selectbutton);
		PracticeListActivity list = next(menu);
		assertEquals(menu.getString(R.string.practicelist_done), row(list, 0, "class_passed"));
	}
}
