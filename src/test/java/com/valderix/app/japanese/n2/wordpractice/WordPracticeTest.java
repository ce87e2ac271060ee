/*
 * Robolectric tests of the word-practice list, opened from the exam menu, and of one practice
 * group. They cover answering the group's ten questions, recording the finished group in
 * FileIO.FINISH_PRACTICE_LIST, and moving finished groups to the end of the 25-row list. Rows are
 * read through row() by the adapter keys class_name and class_passed, and each name is the group
 * string plus a two-digit number.
 */
package com.valderix.app.japanese.n2.wordpractice;

import static com.valderix.app.japanese.n2.AppTestSupport.*;
import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.valderix.app.japanese.n2.MenuActivity;
import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.library.AssetsIO;
import com.valderix.app.japanese.n2.library.FileIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The word practice list and a practice group, opened from the exam menu. */
@RunWith(RobolectricTestRunner.class)
public class WordPracticeTest {

	/**
	 * Opens the exam menu and taps its practice button, returning the activity that tap started.
	 */
	private static WordPracticeListActivity openList(MenuActivity menu) {
		android.app.Activity examMenu = openExamMenu(menu);
		tap(examMenu, R.id.exam_menu_practice_btn);
		return next(examMenu);
	}

	@Test
	public void groupIsAnsweredAndRecordedFinished() throws Exception {
		MenuActivity menu = freshStart();
		WordPracticeListActivity list = openList(menu);
		assertEquals(25, list.getListAdapter().getCount());
		assertEquals(menu.getString(R.string.wordpracticelist_group) + "01", row(list, 0, "class_name"));
		assertEquals(menu.getString(R.string.practicelist_not_done), row(list, 0, "class_passed"));
		tapRow(list, 0);
		WordPracticeActivity practice = next(list);
		// Group 1's practice asset has 30 entries, while ten questions are answered below.
		assertEquals(30, AssetsIO.getAssetsData(practice, AssetsIO.getPracticeName(1)).length);

		TextView question = (TextView) practice.findViewById(R.id.wordpractice_question);
		Spanned shown = (Spanned) question.getText();
		// The question's first colour span runs from the opening '[' to the closing ']' inclusive.
		ForegroundColorSpan colour = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
		assertEquals('[', shown.charAt(shown.getSpanStart(colour)));
		assertEquals(']', shown.charAt(shown.getSpanEnd(colour) - 1));
		// Next is hidden before any choice is tapped.
		assertEquals(View.INVISIBLE, practice.findViewById(R.id.wordpractice_btn_next).getVisibility());

		int[] buttons = { R.id.wordpractice_btn_A, R.id.wordpractice_btn_B, R.id.wordpractice_btn_C, R.id.wordpractice_btn_D };
		TextView answer = (TextView) practice.findViewById(R.id.wordpractice_answer);
		for (int i = 0; i < 10; i++) {
			// The answer letter maps to a button index, 'A' to 0 up to 'D' to 3, and (right + 1) %
			// 4 always picks another button; for example, 'D' gives 3, so A is tapped as the wrong
			// one.
			int right = WordPracticeInfo.getPracticeAnswer(i).charAt(0) - 'A';
			tap(practice, buttons[(right + 1) % 4]);
			// A wrong tap turns the answer red, the right tap then shows the answer in blue_deep,
			// and the activity finishes only after next on the tenth question.
			assertEquals(practice.getResources().getColor(R.color.red), answer.getCurrentTextColor());
			tap(practice, buttons[right]);
			assertEquals(WordPracticeInfo.getPracticeAnswer(i), answer.getText().toString());
			assertEquals(practice.getResources().getColor(R.color.blue_deep), answer.getCurrentTextColor());
			assertFalse(practice.isFinishing());
			tap(practice, R.id.wordpractice_btn_next);
		}
		assertTrue(practice.isFinishing());

		// Back on the list, group 01 has moved to the last row marked done, group 02 leads, and
		// the finished file holds exactly group 1's practice name.
		resume(list);
		assertEquals(menu.getString(R.string.wordpracticelist_group) + "02", row(list, 0, "class_name"));
		assertEquals(menu.getString(R.string.wordpracticelist_group) + "01", row(list, 24, "class_name"));
		assertEquals(menu.getString(R.string.practicelist_done), row(list, 24, "class_passed"));
		assertEquals(AssetsIO.getPracticeName(1) + "\n",
				FileIO.arrayToText(FileIO.readTextFile(new File(FileIO.FINISH_PRACTICE_LIST))));
	}

	@Test
	public void finishedGroupsReadAtStartStandLastInOrder() throws Exception {
		freshStart();
		// The file lists group 12 before group 3, yet the list places finished groups at the end
		// by number, 03 then 12, with unfinished groups in order before them, so row 2 is 04 and
		// row 22 is 25.
		FileIO.writeTextFile(new File(FileIO.FINISH_PRACTICE_LIST),
				AssetsIO.getPracticeName(12) + "\n" + AssetsIO.getPracticeName(3) + "\n");
		WordPracticeListActivity list = openList(restart());
		String group = list.getString(R.string.wordpracticelist_group);
		assertEquals(group + "01", row(list, 0, "class_name"));
		assertEquals(group + "04", row(list, 2, "class_name"));
		assertEquals(group + "25", row(list, 22, "class_name"));
		assertEquals(group + "03", row(list, 23, "class_name"));
		assertEquals(group + "12", row(list, 24, "class_name"));
		assertEquals(list.getString(R.string.practicelist_done), row(list, 23, "class_passed"));
		assertEquals(list.getString(R.string.practicelist_not_done), row(list, 22, "class_passed"));
	}
}
