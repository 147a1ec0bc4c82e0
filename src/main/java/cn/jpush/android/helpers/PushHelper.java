package cn.jpush.android.helpers;

import android.content.Context;

import cn.jpush.android.JPushState;
import cn.jpush.android.util.CacheUtil;

/**
 * Ends the push state when the push connection logs out.
 */
public final class PushHelper {

	private PushHelper() {
	}

	public static void clearPushState(Context context) {
		// The logged-in flag is cleared first, then every entry CacheUtil holds.
		JPushState.setLoggedIn(false);
		CacheUtil.clear(context);
	}
}
