/*
 * Shows one word at a time from the shared WordInfoList. The previous and next buttons step a
 * static display index, and the exam button finishes with RESULT_OK. The index is static, so it
 * outlives the activity instance and goes back to 0 only through resetLearningIndex, which
 * WordInfoList calls when it loads a new list. Each move is checked against the list bounds before
 * the index changes; the title and both text views are then rebuilt from the list.
 */
package com.valderix.app.japanese.n2.learning;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrorio.AdViewLayout;
import com.valderix.app.japanese.n2.R;
import com.valderix.app.japanese.n2.framework.WordInfoList;

public class LearningActivity extends Activity {
	
	public static final int VISIBLE = 0;
	
	/**
	 * Static, so a new instance of the activity resumes at the same word.
	 */
	private static int disIndex = 0;
	
	private ImageButton preButton = null;
	private ImageButton nextButton = null;
	private Button 		examButton = null;
	private TextView	mainView = null;
	private TextView	exampleView = null;
	
	/**
	 * Called when the activity is first created. 
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.learning);
		
		/*
		 * Get UI resource
		 */
		preButton = (ImageButton)findViewById(R.id.learning_previous);
		nextButton = (ImageButton)findViewById(R.id.learning_next);
		examButton = (Button)findViewById(R.id.learning_startexam);
		mainView = (TextView)findViewById(R.id.learning_textview);
		exampleView = (TextView)findViewById(R.id.learning_example);
		
		preButton.setImageDrawable(getResources().getDrawable(R.drawable.button_previous_32x32));
		nextButton.setImageDrawable(getResources().getDrawable(R.drawable.button_next_32x32));
		
		/*
		 * Set OnClickListener
		 */
		preButton.setOnClickListener(new PreviousButtonOnClick());
		nextButton.setOnClickListener(new NextButtonOnClick());
		examButton.setOnClickListener(new StartExamOnClick());
		
		/*
		 * Display word information
		 */
		if (isWordInfoOK(disIndex)) {
			// Only reached for an in-range index; with an empty list the text views keep their
			// layout content.
			DisplayWordInformation();
		}
		
		/*
		 * Enable ad view
		 */
		startAdvertisement();
	}
	
	/**
	 * previous button listener
	 */
	class PreviousButtonOnClick implements android.view.View.OnClickListener {
		public void onClick(View v) {
			// The target is checked before decrementing, so a click at index 0 leaves everything
			// unchanged.
			if (isWordInfoOK(disIndex - 1)) {
				disIndex--;
				DisplayWordInformation();
			}
		}
	}
	
	/**
	 * Next button listener
	 */
	class NextButtonOnClick implements android.view.View.OnClickListener {
		public void onClick(View v) {
			if (isWordInfoOK(disIndex + 1)) {
				disIndex++;
				DisplayWordInformation();
			}
			
			// Checked after the move, so the click that lands on the last word shows the button;
			// with 10 words that is when disIndex becomes 9.
			if (disIndex == WordInfoList.list.size() - 1) {
				examButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Start Exam Button
	 */
	class StartExamOnClick implements android.view.View.OnClickListener {
		public void onClick(View v) {
			// The result is set before finish so the caller receives RESULT_OK.
			LearningActivity.this.setResult(android.app.Activity.RESULT_OK);
			LearningActivity.this.finish();
		}
	}
	
	/**
	 * Reset learning index.
	 */
	public static void resetLearningIndex() {
		disIndex = 0;
	}
	
	/**
	 * Check if the word information object be valid.
	 * @param index - the index of the List<WordInfo>
	 * @Return If the object can be queried.
	 */
	private boolean isWordInfoOK(int index) {
		boolean ret = false;
		if ( WordInfoList.list.size() == 0 ) {
			ret = false;
		} else {
			// A negative index is rejected; otherwise it is valid when below the size, e.g. 0 to 9
			// for 10 words.
			ret = ( index < 0 ) ? false : ( index < WordInfoList.list.size());
		}
		
		return ret;	
	}
	
	private void DisplayWordInformation() {
		String strPS;
		String mainString;
		String exampleString;
		
		setTitleIndex();
		
		strPS = WordInfoList.getPhoneticSymbol(disIndex);
		
		mainString = WordInfoList.getJapaneseWord(disIndex) + " ";
		
		// The kana appears in brackets only when it is non-empty, e.g. "word [kana] type".
		if (strPS.length() != 0) {
			mainString += "[" + strPS + "] ";
		}
		mainString += WordInfoList.getWordType(disIndex) + "\n\n";
		mainString += WordInfoList.getChineseWord(disIndex) + "\n\n";
		
		exampleString = this.getString(R.string.learning_example) + "\n";
		exampleString += "- " + WordInfoList.getJapaneseSentence(disIndex) + "\n";
		exampleString += "- " + WordInfoList.getChineseSentence(disIndex) + "\n";
	    
		mainView.setText(mainString);
		exampleView.setText(exampleString);
	}
	
	private void setTitleIndex() {
		// The title shows a 1-based position, so disIndex 0 of 20 words reads "1/20".
		int index = disIndex + 1;
        this.setTitle(this.getString(R.string.learning_title) 
        		+ "          " + index + "/" + WordInfoList.list.size());
	}
	
	private void startAdvertisement() {
		
		LinearLayout layout = (LinearLayout)findViewById(R.id.learning_layout);
		AdViewLayout adViewLayout= new AdViewLayout(this,"YOUR_ADVIEW_KEY");
	
		layout.addView(adViewLayout);
		
		layout.invalidate();
	}
}
