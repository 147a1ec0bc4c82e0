package cn.jpush.android;

import cn.jpush.android.util.LogUtil;

/**
 * Whether the push connection is logged in, as the server's login and logout responses set it.
 */
public final class JPushState {
	/**
	 * Volatile, so a value set on one thread is seen by reads on any other.
	 */
	private static volatile boolean loggedIn;

	private JPushState() {
	}

	public static boolean isLoggedIn() {
		return loggedIn;
	}

	public static void setLoggedIn(boolean value) {
		loggedIn = value;
	}

	public static void onLoggedIn() {
		LogUtil.d("JPushState", "logged in");
	}
}
