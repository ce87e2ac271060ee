/*
 * Process-wide test-type switches, both on until loaded from the file or set on the configuration
 * screen.
 */
package com.valderix.app.japanese.n2.configuration;

public class ConfigurationStatus {
	private static boolean isSelectOn = true;
	private static boolean isInputOn = true;
	
	public static boolean isSelectOn() {
		return isSelectOn;
	}
	
	public static boolean isInputOn() {
		return isInputOn;
	}
	
	public static void setSelectOn(boolean onoff) {
		isSelectOn = onoff;
	}
	
	public static void setInputOn(boolean onoff) {
		isInputOn = onoff;
	}
}
