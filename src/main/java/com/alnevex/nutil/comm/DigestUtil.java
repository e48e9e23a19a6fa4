package com.alnevex.nutil.comm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要: SHA-1 of the bytes as 40 upper-case hex digits (the form of the app's http.SHA). Used for
 * password digests sent to the server and for image cache keys (file names).
 */
public class DigestUtil {

	public static String digest(byte[] data) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("SHA-1");
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-1, so this is not expected.
			throw new IllegalStateException(e);
		}
		byte[] hash = md.digest(data);
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			String h = Integer.toHexString(0xFF & b);
			// toHexString drops the leading zero: 0x0A gives "a", padded here to "0a".
			if (h.length() == 1) {
				hex.append('0');
			}
			hex.append(h);
		}
		// 20 hash bytes give 40 digits.
		return hex.toString().toUpperCase();
	}
}
