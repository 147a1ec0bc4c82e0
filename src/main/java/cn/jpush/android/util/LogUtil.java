package cn.jpush.android.util;

import android.util.Log;

/**
 * The push library's log. The calls without a message log the place they are called from.
 */
public final class LogUtil {
	private static final String TAG = "JPush";

	private LogUtil() {
	}

	public static void d() {
		Log.d(TAG, caller());
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void e() {
		Log.e(TAG, caller());
	}

	public static void v() {
		Log.v(TAG, caller());
	}

	private static String caller() {
		// Index 2 skips caller() and the d, e or v method, leaving the line that called them.
		return new Throwable().getStackTrace()[2].toString();
	}
}
