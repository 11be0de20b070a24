package com.ixletro.utils;

/**
 * General helper methods.
 */
public class GeneralUtils {

	/**
	 * Formats seconds as whole minutes and seconds, e.g. 75.4 gives "1:15".
	 */
	public static String secondsToTime(float seconds) {
		int wholeSeconds = (int) seconds;
		return String.format("%d:%02d", wholeSeconds / 60, wholeSeconds % 60);
	}
}
