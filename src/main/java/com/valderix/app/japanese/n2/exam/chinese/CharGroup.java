/*
 * Holds up to eight characters taken from a shared pool and gives them out in random order,
 * returning each CharClass to the pool as it leaves.
 */
package com.valderix.app.japanese.n2.exam.chinese;

import com.valderix.app.japanese.n2.library.Pool;

import java.util.ArrayList;
import java.util.Random;

class CharGroup {
	public static final char CHAR_NULL = '\0';
	public static final char BLANK = ' ';
	private static final int GROUP_LENGTH = 8;
	ArrayList<CharClass> mChList = new ArrayList<CharClass>();
	Random random = new Random();
	public static final int	MAXSIZE = 30;
	
	public static Pool.PoolObjectFactory<CharClass> factory = new Pool.PoolObjectFactory<CharClass>() {
		@Override
		public CharClass createObject() {
			return new CharClass();
		}
	};
	/**
	 * One pool of MAXSIZE 30 is shared by every group.
	 */
	public static Pool<CharClass> CharInfoPool = new Pool<CharClass>(factory, MAXSIZE);
	
	public boolean addCharacter(char ch) {
		// A full group returns false, which CharacterLibrary uses as its signal to start a new
		// group.
		if (mChList.size() >= GROUP_LENGTH) {
			return false;
		}
		
		CharClass oneChar = CharInfoPool.newObject();
		oneChar.setChar(ch);
		mChList.add(oneChar);
		return true;
	}
	
	public void clearCharGroup() {
		int i, len = 0;
		len = mChList.size();
		for (i=0; i<len; i++) {
			CharInfoPool.free(mChList.remove(0));
		}
	}
	
	public char getRandomCharacter() {
		char ret = CHAR_NULL;
		int pos;
		if (!mChList.isEmpty()) {
			pos = random.nextInt(mChList.size());
			ret = mChList.get(pos).ch;
			// The char is read before the holder is freed, so reuse of the object cannot change
			// the returned value.
			CharInfoPool.free(mChList.remove(pos));
		}
		return ret;
	}
}
