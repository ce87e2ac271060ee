/*
 * Stand-in for the ad SDK's targeting settings: it keeps the values it is given and sends
 * nothing anywhere.
 */
package com.selrorio;

public class AdViewTargeting {
	public enum UpdateMode { EVERYTIME }

	public enum RunMode { TEST }

	public enum Channel { GOOGLEMARKET }

	private static UpdateMode updateMode;
	private static RunMode runMode;
	private static Channel channel;

	public static void setUpdateMode(UpdateMode mode) {
		updateMode = mode;
	}

	public static void setRunMode(RunMode mode) {
		runMode = mode;
	}

	public static void setChannel(Channel value) {
		channel = value;
	}
}
