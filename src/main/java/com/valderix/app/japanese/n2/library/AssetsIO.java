/*
 * Loads the pictures under the icon asset folder into shared static Drawables, reads text assets
 * as arrays of lines, and builds the asset paths of the numbered core vocabulary and practice
 * files. initialDrawable must run with a Context before any Drawable field is read, because
 * nothing else in this class assigns them. The path builders pad the page number to three digits,
 * giving names such as Core-007.txt.
 */
package com.valderix.app.japanese.n2.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AssetsIO {
	
	public static final String POINT_TEXT = ".txt";
	
	/*CORE VOCABULARY FILE*/
	public static final String CORE_FILE_ = "/Core-";
	/**
	 * Prefixes for one-digit and two-digit page numbers. With CORE_FILE_ they make every number up
	 * to 999 three digits long.
	 */
	public static final String CORE_FILE_00 = "/Core-00";
	public static final String CORE_FILE_0= "/Core-0";
	public static final int CORE_FILE_NUMBER = 67;
	
	/*PRACTICE FILE*/
	public static final String PRACTICE_FILE_ = "/wordpractice_";
	public static final String PRACTICE_FILE_00 = "/wordpractice_00";
	public static final String PRACTICE_FILE_0 = "/wordpractice_0";
	
	/*FOLDER PATH*/
	public static final String JAPANESE_N2_PATH = "JapaneseN2/JapaneseN2Core";
	public static final String PRACTICE_N2_PATH = "JapaneseN2/wordpractice";
	private static final String ICON_FOLDER = "icon";
	
	/*ICON FILENAME*/
	private static final String BTN1_PIC = "button_carton_1_1.png";
	private static final String BTN2_PIC = "button_carton_1_2.png";
	private static final String BTN3_PIC = "button_carton_1_3.png";
	private static final String BTN4_PIC = "button_carton_1_4.png";
	public static final int PRACTICE_FILE_NUMBER = 25;
	private static final String TITLE_PIC = "320150_small.png";	
	private static final String GAME_INTRODUCTION = "introduction.jpg";
	private static final String GAME_BUTTON = "game_btn.png";
	private static final String GAME_BUTTON_SMALL = "game_btn_small.png";
	
	
	/**
	 * Set only by initialDrawable. Each stays null until that call reaches it.
	 */
	public static Drawable GameButton;
	public static Drawable GameButton_short;
	public static Drawable GameIntroduction;
	public static Drawable mTitlePic;
	public static Drawable mBtn1_drDrawable;
	public static Drawable mBtn2_drDrawable;
	public static Drawable mBtn3_drDrawable;
	public static Drawable mBtn4_drDrawable;
	/**
	 * Sizes the read buffer in getAssetsData only. It does not cap the asset size, since a longer
	 * asset is read in several chunks.
	 */
	private static final int FILE_MAXSIZE = 2000;

	
	public static void initialDrawable(Context mContext)
	{	
		// One try covers all eight loads. An IOException on one asset skips every load after it in
		// this order, and the error is only printed.
		try {
	
			Bitmap bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(ICON_FOLDER + File.separator + TITLE_PIC));
			mTitlePic = new BitmapDrawable(bitmap);
			
			bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(ICON_FOLDER + File.separator + BTN1_PIC));
			mBtn1_drDrawable = new BitmapDrawable(bitmap);
			
			bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(ICON_FOLDER + File.separator + BTN2_PIC));
			mBtn2_drDrawable = new BitmapDrawable(bitmap);
			
			bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(ICON_FOLDER + File.separator + BTN3_PIC));
			mBtn3_drDrawable = new BitmapDrawable(bitmap);
			
			bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(ICON_FOLDER + File.separator + BTN4_PIC));
			mBtn4_drDrawable = new BitmapDrawable(bitmap);
			
			bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(ICON_FOLDER + File.separator + GAME_INTRODUCTION));
			GameIntroduction = new BitmapDrawable(bitmap);
			
			bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(ICON_FOLDER + File.separator + GAME_BUTTON));
			GameButton = new BitmapDrawable(bitmap);
			
			bitmap = BitmapFactory.decodeStream(mContext.getAssets().open(ICON_FOLDER + File.separator + GAME_BUTTON_SMALL));
			GameButton_short = new BitmapDrawable(bitmap);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the asset's whole text split on "\n". It is read through a 2000-byte buffer, and only
	 * the bytes that each read fills are kept.
	 */
	public static String[] getAssetsData(Context c,String path)
	{
		String readTextCache = null;
		try
		{
			InputStream inputStream = c.getAssets().open(path);
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] b = new byte[FILE_MAXSIZE];
			int length;
			
			// read returns -1 at end of stream, and the loop also stops on a read of 0 bytes.
			while((length = inputStream.read(b)) > 0)
				text.write(b, 0, length);
			// Decoded with the platform default charset.
			readTextCache = text.toString();
			
			inputStream.close();
		}
		catch(IOException ex)
		{ex.printStackTrace();}
		
		// A line ending in \r\n keeps its \r, and split drops trailing empty lines.
		String lines[] = readTextCache.split("\n");
		return lines;
	}
	
	/**
	 * 5 gives JapaneseN2/JapaneseN2Core/Core-005.txt, 42 gives .../Core-042.txt and 120 gives
	 * .../Core-120.txt.
	 */
	public static String getPathName(int page){
		if(page < 10 )
			return JAPANESE_N2_PATH + CORE_FILE_00 + page + POINT_TEXT;
		else if (page < 100 )
			return JAPANESE_N2_PATH + CORE_FILE_0 + page + POINT_TEXT;
		else
			return JAPANESE_N2_PATH + CORE_FILE_ + page + POINT_TEXT;
	}
	
	
	/**
	 * Pads the page the same way as getPathName, under the practice folder. For example, 7 gives
	 * JapaneseN2/wordpractice/wordpractice_007.txt.
	 */
	public static String getPracticeName(int page){
		if(page < 10 )
			return PRACTICE_N2_PATH + PRACTICE_FILE_00 + page + POINT_TEXT;
		else if (page < 100 )
			return PRACTICE_N2_PATH + PRACTICE_FILE_0 + page + POINT_TEXT;
		else
			return PRACTICE_N2_PATH + PRACTICE_FILE_ + page + POINT_TEXT;
	}

}
