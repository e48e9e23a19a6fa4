package com.alnevex.nutil;

import android.util.Base64;

/**
 * 二维码内容解码: the app's codes carry their text in Base64. Text that is not Base64 (a plain
 * link, for example) throws IllegalArgumentException.
 */
public class CodeDecoder {

	public static byte[] decode(String code) {
		// android.util.Base64 skips characters outside its alphabet instead of failing, so a text
		// holding any (a link) is refused here; line breaks and spaces may stand in Base64.
		if (!code.matches("[A-Za-z0-9+/=\\s]*"))
			throw new IllegalArgumentException("not Base64: " + code);
		// Text that passes the check but has bad padding still throws IllegalArgumentException
		// here. A null code throws NullPointerException at the check.
		return Base64.decode(code, Base64.DEFAULT);
	}
}
