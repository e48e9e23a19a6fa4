package com.alnevex.nutil;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 文本编码: reversible Base64 form of a text, for keeping it in preferences.
 */
public class TextCodec {

	/**
	 * A fixed UTF-8 makes the round trip independent of the platform's default charset.
	 */
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static String encode(String text) {
		// NO_WRAP keeps the result on one line.
		return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
	}

	public static String decode(String text) {
		return new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
	}
}
