package com.ixletro.utils;

import com.badlogic.gdx.Gdx;

/**
 * Logs messages through the application logger
 */
public class LoggingUtils {

	public enum LogLevel {
		ERROR, DEBUG;
	}

	public static void logDebug(String tag, String message) {
		log(LogLevel.DEBUG, tag, message, null, null);
	}

	public static void logDebug(String tag, String message, Object arg1) {
		log(LogLevel.DEBUG, tag, message, arg1, null);
	}

	public static void logDebug(String tag, String message, Object arg1,
			Object arg2) {
		log(LogLevel.DEBUG, tag, message, arg1, arg2);
	}

	/**
	 * The message is not passed through String.format, so '%' is printed literally.
	 */
	public static void logError(String tag, String message) {
		Gdx.app.error(tag, message);
	}

	/**
	 * Put log on Console
	 * 
	 * @param logLevel
	 * @param tag
	 * @param message
	 * @param arg1
	 * @param arg2
	 */
	public static void log(LogLevel logLevel, String tag, String message,
			Object arg1, Object arg2) {
		// message is a format string. Both args are always passed, extra ones are ignored, and a
		// null arg prints as "null".
		if (logLevel == LogLevel.ERROR) {
			Gdx.app.error(tag, String.format(message, arg1, arg2));
		} else if (logLevel == LogLevel.DEBUG) {
			Gdx.app.log(tag, String.format(message, arg1, arg2));
		}

	}

	/**
	 * Logs a message with automatic string conversion using the "Test" tag.
	 * 
	 * @param message
	 */
	public static void logTest(Object message) {
		// Concatenating with "" turns a null message into "null".
		Gdx.app.error("Test", message + "");
	}
}
