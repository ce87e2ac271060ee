package com.valderix.app.japanese.n2.framework;

/**
 * Callback registered with Timer. OnTimeOut runs on the Timer handler's thread once per registered
 * period.
 */
public interface TimerInterface {

	/**
	 * When time is out,this would be call.  
	 */
	public void OnTimeOut();
}
