/*
 * Holds one Gson instance shared through a public static field.
 */
package com.alnevex.nutil.comm;

import com.google.gson.Gson;

/**
 * 共用的 Gson
 */
public class JsonHelper {
	public static Gson gson = new Gson();
}
