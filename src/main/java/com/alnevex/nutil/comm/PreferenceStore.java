package com.alnevex.nutil.comm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 库内部使用的 SharedPreferences
 */
public class PreferenceStore {

	private static PreferenceStore instance;

	private Context context;

	/**
	 * The context of the latest call is used, like ImageCacheManager.attachContext.
	 */
	public static PreferenceStore getInstance(Context context) {
		if (instance == null) {
			instance = new PreferenceStore();
		}
		// The application context keeps the singleton from holding an activity.
		instance.context = context.getApplicationContext();
		return instance;
	}

	private SharedPreferences preferences() {
		// One file shared by every caller, so keys must not collide.
		return context.getSharedPreferences("nutil_preference", Context.MODE_PRIVATE);
	}

	/**
	 * @return the stored value, or "" when the key is absent.
	 */
	public String getString(String key) {
		return preferences().getString(key, "");
	}

	public void putString(String key, String value) {
		// commit writes to disk before returning, and its result is ignored.
		preferences().edit().putString(key, value).commit();
	}
}
