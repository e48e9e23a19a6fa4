package com.alnevex.nutil.comm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * 记录应用写入文件的存储路径, kept in preferences so they can be found again later.
 */
public class StorageHelper {

	private static StorageHelper instance;

	private Context context;

	/**
	 * The context of the latest call is used.
	 */
	public static StorageHelper getInstance(Context context) {
		if (instance == null) {
			instance = new StorageHelper();
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	public void addPath(String path) {
		SharedPreferences preferences = context.getSharedPreferences("nutil_storage", Context.MODE_PRIVATE);
		// The set returned by getStringSet must not be modified, so it is copied before adding.
		Set<String> paths = new HashSet<String>(preferences.getStringSet("paths", new HashSet<String>()));
		// Adding a path that is already stored changes nothing.
		paths.add(path);
		// commit blocks until the file is written.
		preferences.edit().putStringSet("paths", paths).commit();
	}
}
