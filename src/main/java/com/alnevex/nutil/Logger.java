/*
 * Forwards messages to android.util.Log at debug, info, verbose or error level. The one-argument
 * debug and error overloads log under the fixed tag "nutil", and every message passes through
 * String.valueOf first.
 */
package com.alnevex.nutil;

import android.util.Log;

/**
 * 日志输出, android.util.Log 的简单封装; 不带tag的方法使用默认tag
 */
public final class Logger {

	private static final String TAG = "nutil";

	private Logger() {
	}

	public static void debug(String msg) {
		debug(TAG, msg);
	}

	public static void debug(String tag, String msg) {
		// A null msg is logged as the text "null".
		Log.d(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void verbose(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}

	public static void error(String msg) {
		error(TAG, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg, Throwable tr) {
		Log.e(tag, String.valueOf(msg), tr);
	}
}
