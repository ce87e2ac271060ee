package com.valderix.app.japanese.n2.framework;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * One static one-second tick drives all three lists. Two- and three-second listeners fire on every
 * second and third tick.
 */
public class Timer {

	/*
	 * Unit of Time 
	 */
	public static final int ONE_SECOND = 1;
	public static final int TWO_SECOND = 2;
	public static final int THREE_SECOND = 3;
	
	private static final int COUNTER_DEFAULT = 1;
	/**
	 * Both counters start at 1 and are compared against 2 and 3. A two-second listener fires on
	 * ticks 2, 4, 6. The counters are static and never reset on stop, so their phase carries into
	 * the next run.
	 */
	private static int mCounter_two = COUNTER_DEFAULT;
	private static int mCounter_three = COUNTER_DEFAULT;
	
	/*
	 * Timer List 
	 */
	private static ArrayList<TimerInterface> mOneList = new ArrayList<TimerInterface>();
	private static ArrayList<TimerInterface> mTwoList = new ArrayList<TimerInterface>();
	private static ArrayList<TimerInterface> mThreeList = new ArrayList<TimerInterface>();
	
	private static boolean isStarted = false;
	
	/** 
	 * Start a timer.
	 * @param src - The caller who need a timer. 
	 * @param sec - Time.
	 */
	public static void startTimer(TimerInterface src, int sec) {
		
		switch (sec) {
		case ONE_SECOND:
			mOneList.add(src);
			break;
		case TWO_SECOND:
			mTwoList.add(src);
			break;
		case THREE_SECOND:
			mThreeList.add(src);
			break;
		// Other values register nothing, but ticking still starts.
		default:
			//do nothing!!!
			break;
		}
		// Guarding on isStarted keeps a second start call from posting another tick, and a start
		// after a stop drops the tick that the stopped chain left queued.
		if (isStarted == false) {
			isStarted = true;
			handler.removeCallbacksAndMessages(null);
			sendTimeMessage();
		}
	}
	
	/** 
	 * Stop the timer.
	 * @param src - The caller who need a timer. 
	 * @param sec - Time.
	 */
	public static void stopTimer(TimerInterface src, int sec) {
		
		switch (sec) {
		case ONE_SECOND:
			mOneList.remove(src);
			break;
		case TWO_SECOND:
			mTwoList.remove(src);
			break;
		case THREE_SECOND:
			mThreeList.remove(src);
			break;
		default:
			//do nothing!!!
			break;
		}
		
		// Ticking ends once no list holds a listener.
		if (mOneList.size() == 0 && mTwoList.size() == 0 && mThreeList.size() == 0) {
			isStarted = false;
		}
	}


	/*
	 * Handler 
	 */
	private static Handler handler = new Handler () {
		
		@Override
		public void handleMessage(Message msg) {
			
			// After a stop, the pending message still arrives here, and not reposting ends the
			// chain.
			if (isStarted == true) {
				
                for (int i = 0; i < mOneList.size(); i++) {
                	mOneList.get(i).OnTimeOut();
                }
                
                if (mCounter_two >= TWO_SECOND) {
                	for (int i = 0; i < mTwoList.size(); i++) {
                		mTwoList.get(i).OnTimeOut();
                	}
                	mCounter_two = COUNTER_DEFAULT;
                	
                } else {
                	mCounter_two++;
                }

                if (mCounter_three >= THREE_SECOND) {
                	for (int i = 0; i < mThreeList.size(); i++) {
                		mThreeList.get(i).OnTimeOut();
                	}
                	mCounter_three = COUNTER_DEFAULT;
                } else {
                	mCounter_three++;
                }
                
                sendTimeMessage();
			}
		}
		
	};
	
	private static void sendTimeMessage() {
		Message msg = handler.obtainMessage();
		
		// 1000 ms is the base tick that ONE_SECOND stands for.
		handler.sendMessageDelayed(msg, 1000L);
	}
}
