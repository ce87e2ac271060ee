package com.valderix.app.japanese.n2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valderix.app.japanese.n2.configuration.ConfigurationStatus;
import com.valderix.app.japanese.n2.framework.WordInfo;
import com.valderix.app.japanese.n2.framework.WordInfoList;
import com.valderix.app.japanese.n2.learning.LearningActivity;
import com.valderix.app.japanese.n2.library.FileIO;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Starts the app from its launcher and follows the screens it opens, as taps would. */
public class AppTestSupport {

	/** A first start: no saved files, and no state left in memory by an earlier test. */
	public static MenuActivity freshStart() {
		File[] files = new File(FileIO.ROOTPATH).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		WordInfoList.setWordInfoList(new String[0], null);
		ConfigurationStatus.setSelectOn(true);
		ConfigurationStatus.setInputOn(true);
		return restart();
	}

	/** A later start, which reads the saved files back. */
	public static MenuActivity restart() {
		return start(Robolectric.buildActivity(MenuActivity.class));
	}

	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	private static <T extends Activity> T start(ActivityController<T> controller) {
		controllers.put(controller.setup().get(), controller);
		return controller.get();
	}

	/** The screen goes to the background, as when another covers it or the app is left. */
	public static void stop(Activity activity) {
		controllers.get(activity).pause().stop();
	}

	/** The screen comes to the front again. */
	public static void resume(Activity activity) {
		controllers.get(activity).pause().resume();
	}

	/** The screen that "from" started last, created and resumed. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return start(Robolectric.buildActivity(type, intent));
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Hands a finished screen's result back to the screen that started it. */
	public static void returnTo(Activity caller, Activity finished) {
		shadowOf(caller).receiveResult(finished.getIntent(),
				shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	public static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	public static void tapRow(Activity activity, int position) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
	}

	/** A value that a list screen's row shows. */
	public static String row(Activity activity, int position, String key) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		return ((Map<?, ?>) list.getAdapter().getItem(position)).get(key).toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The word whose kana, or whose spelling when it has none, is shown. */
	public static WordInfo shownWord(String shown) {
		for (WordInfo word : WordInfoList.list) {
			if (shown.equals(word.word_phonetic_symbol) || shown.equals(word.word_jp)
					|| shown.equals(word.word_cn)) {
				return word;
			}
		}
		throw new AssertionError("not in the word list: " + shown);
	}

	/** Answers the select test's current question, right or wrong. */
	public static void answerSelect(Activity exam, boolean right) {
		String correct = shownWord(text(exam, R.id.exam_english_word)).word_cn;
		int[] ids = { R.id.exam_english_answer1, R.id.exam_english_answer2,
				R.id.exam_english_answer3, R.id.exam_english_answer4 };
		for (int id : ids) {
			RadioButton choice = (RadioButton) exam.findViewById(id);
			if (correct.equals(choice.getText().toString()) == right) {
				choice.performClick();
				tap(exam, R.id.exam_english_finish);
				return;
			}
		}
		throw new AssertionError("no such choice");
	}

	public static final int[] LETTER_BUTTONS = { R.id.exam_chinese_enword_1, R.id.exam_chinese_enword_2,
			R.id.exam_chinese_enword_3, R.id.exam_chinese_enword_4, R.id.exam_chinese_enword_5,
			R.id.exam_chinese_enword_6, R.id.exam_chinese_enword_7, R.id.exam_chinese_enword_8 };

	/** Spells the input test's answer by tapping the letter buttons in order, then Finish. */
	public static void answerInput(Activity exam, String answer) {
		for (int i = 0; i < answer.length(); i++) {
			tapLetter(exam, answer.substring(i, i + 1));
		}
		tap(exam, R.id.exam_chinese_finish);
	}

	/** Taps the letter button that shows this letter, and returns it. */
	public static Button tapLetter(Activity exam, String letter) {
		for (int id : LETTER_BUTTONS) {
			Button button = (Button) exam.findViewById(id);
			if (button.isClickable() && letter.equals(button.getText().toString())) {
				button.performClick();
				return button;
			}
		}
		throw new AssertionError("no button shows " + letter);
	}

	/** Opens the course list from the menu, picks the course on that row and opens learning. */
	public static LearningActivity learnCourse(MenuActivity menu, int row) {
		tap(menu, R.id.menu_selectbutton);
		Activity list = next(menu);
		tapRow(list, row);
		returnTo(menu, list);
		return next(menu);
	}

	/** Pages to the last word and taps "start exam"; the menu then starts the first test. */
	public static <T extends Activity> T startCourseExam(MenuActivity menu, LearningActivity learning) {
		while (learning.findViewById(R.id.learning_startexam).getVisibility() != View.VISIBLE) {
			tap(learning, R.id.learning_next);
		}
		tap(learning, R.id.learning_startexam);
		returnTo(menu, learning);
		return next(menu);
	}

	/** Opens the exam menu from the launcher's test button. */
	public static <T extends Activity> T openExamMenu(MenuActivity menu) {
		tap(menu, R.id.menu_testbutton);
		return next(menu);
	}

	/** Taps an exam menu button and closes the test-type settings it opens with OK. */
	public static void tapAndCloseSettings(Activity examMenu, int button) {
		tap(examMenu, button);
		Activity settings = next(examMenu);
		tap(settings, R.id.configuration_button_ok);
		returnTo(examMenu, settings);
	}

	/** As tapAndCloseSettings, and returns the test that then starts. */
	public static <T extends Activity> T startFromExamMenu(Activity examMenu, int button) {
		tapAndCloseSettings(examMenu, button);
		return next(examMenu);
	}

	/** The input test's answer, as its Pass button shows it. */
	public static String inputAnswer(Activity exam) {
		tap(exam, R.id.exam_chinese_pass);
		return ShadowToast.getTextOfLatestToast();
	}
}
