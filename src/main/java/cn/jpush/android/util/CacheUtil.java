package cn.jpush.android.util;

import android.content.Context;
import android.util.Base64;

/**
 * Keeps data in the app's private storage, under a name and a key, until a logout clears it.
 */
public final class CacheUtil {
	private static final String PREFERENCES = "jpush_cache";

	private CacheUtil() {
	}

	public static void save(Context context, String name, String key, byte[] data) {
		// Stored under "name/key" as Base64 without line breaks; apply writes to disk in the
		// background.
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString(name + "/" + key, Base64.encodeToString(data, Base64.NO_WRAP))
				.apply();
	}

	public static void clear(Context context) {
		// Removes every entry in the file, for all names at once.
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply();
	}
}
