/*
 * Keeps the app's text files in a JapaneseN2 folder on external storage. It reads each file as a
 * list of lines and writes a list back with every entry ending in a newline, so [a, b] is saved as
 * a\nb\n and reads back as [a, b]. createFolders should run before getFile, because creating a
 * file fails while its folder is missing.
 */
package com.valderix.app.japanese.n2.library;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class FileIO {	

	/*LONGTIME RUN STORAGE FILES*/
	public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() ;
	
	public static final String ROOTPATH = SDCARD_PATH + File.separator + "JapaneseN2";
	
	public static final String FINISH_COURSE_FILE = ROOTPATH + File.separator + "FinishCourse" + ".ini";
	
	public static final String MISTAKE_LIST = ROOTPATH + File.separator + "MistakeReview" + ".ini";
	
	public static final String CONFIGURATION_FILE = ROOTPATH + File.separator + "Configuration" + ".ini";
	
	public static final String GUESS_GAME_SCORE_LIST = ROOTPATH + File.separator + "GuessGameSocreList" + ".ini";
	
	public static final String FINISH_PRACTICE_LIST = ROOTPATH + File.separator + "FinishPractice" + ".ini";
	
	public static File getFile(String mFilePath){
		
		File newFile = new File(mFilePath);
		
		// A missing file is created empty. If that fails, the error is only printed and the File
		// is still returned.
		if (!newFile.exists()) {	
			try {
				newFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}			
		}
		
		return newFile;
		
	}

	public static void writeTextFile(File file, String text) throws IOException {		
		// FileWriter is opened without append, so each call replaces the whole file.
		BufferedWriter bwr = new BufferedWriter(new FileWriter(file));			 
		try {
			bwr.write(text);				 
		} finally {
			bwr.close();		 
		}
	}
	
	public static ArrayList<String> readTextFile(File inputFile) throws IOException
	{
		if (!inputFile.exists()){inputFile.createNewFile();} 
		
		BufferedReader brd = new BufferedReader(new FileReader(inputFile));
		String temptext;
		ArrayList<String> strlist = new ArrayList<String>();
		// readLine strips line terminators, and an empty file gives an empty list.
		temptext = brd.readLine();
		
		while (temptext != null) {
			strlist.add(temptext);
			temptext = brd.readLine();
		}
		
		brd.close();
		
		return strlist;
		
	}
	
	public static String arrayToText(ArrayList<String> strlist)
	{
		// An empty list gives an empty string, which writes an empty file.
		String text = "";
		
		for(int loop = 0 ; loop < strlist.size() ; loop++)
			text += strlist.get(loop) + "\n";
		
		return text;
		
	}
	
	public static void createFolders() {
		
		File newFile = new File(ROOTPATH);
		
		if (!newFile.exists()) { 
			// mkdirs also creates any missing parent folders.
			newFile.mkdirs();
		} 

		}
}
