/*
 * Stand-in for the channel SDK's helper (sign-in, billing, role data, lifecycle), which can't be
 * had here. It signs in one local guest user with a fresh token each time, answers every payment
 * unpaid unless a test's own call has set it paid, has no exit screen of its own, and logs what it
 * is handed.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.util.Log;

import java.util.UUID;

public final class SFOnlineHelper {
	private static final String TAG = "SFOnlineHelper";
	private static final String GUEST_USER_ID = "local-guest";
	private static final String PRODUCT_CODE = "local-product";
	private static final String CHANNEL_ID = "local-channel";

	private static SFOnlineLoginListener loginListener;
	private static boolean paid;

	private SFOnlineHelper() {
	}

	public static void onCreate(Activity activity, SFOnlineInitListener listener) {
		Log.i(TAG, "onCreate " + activity.getClass().getName());
		listener.onResponse("success", "init");
	}

	public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
		loginListener = listener;
	}

	public static void login(Activity activity, Object customParams) {
		Log.i(TAG, "login " + customParams);
		SFOnlineUser user = new SFOnlineUser(GUEST_USER_ID, PRODUCT_CODE, CHANNEL_ID,
				UUID.randomUUID().toString());
		loginListener.onLoginSuccess(user, customParams);
	}

	public static void logout(Activity activity, Object customParams) {
		Log.i(TAG, "logout " + customParams);
		loginListener.onLogout(customParams);
	}

	/** There is no exit screen of the channel's own, so the game is told to show its own. */
	public static void exit(Activity activity, SFOnlineExitListener listener) {
		Log.i(TAG, "exit");
		listener.onNoExiterProvide();
	}

	public static void pay(Activity activity, int price, String itemName, int count,
			String callBackInfo, String callBackUrl, SFOnlinePayResultListener listener) {
		Log.i(TAG, "pay " + price + " " + itemName + " x" + count + " order=" + callBackInfo
				+ " notify=" + callBackUrl);
		if (paid) {
			listener.onSuccess(callBackInfo);
		} else {
			listener.onFailed("unpaid");
		}
	}

	/** Only a test's own call sets payments paid; otherwise every payment answers unpaid. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void setRoleData(Activity activity, String roleId, String roleName,
			String roleLevel, String zoneId, String zoneName) {
		Log.i(TAG, "setRoleData " + roleId + " " + roleName + " " + roleLevel + " " + zoneId + " "
				+ zoneName);
	}

	public static void setData(Activity activity, String key, String value) {
		Log.i(TAG, "setData " + key + " " + value);
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}
}
