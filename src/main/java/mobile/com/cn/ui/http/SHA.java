/*
 * Produces the SHA-1 digest of a string as 40 uppercase hex characters.
 */
package mobile.com.cn.ui.http;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class SHA {
	public static String getSHA(String str)
			throws NoSuchAlgorithmException {
		MessageDigest md = null;
		md = MessageDigest.getInstance("SHA-1");
		// getBytes uses the platform default charset, so non-ASCII input hashes according to that
		// charset.
		md.update(str.getBytes());
		String ret = toHexString(md.digest(), "");
		return ret.toUpperCase();
	}

	private static String toHexString(byte[] bytes, String separator) {
		StringBuilder hexString = new StringBuilder();
		for (byte b : bytes) {
			String hexAByte = Integer.toHexString(0xFF & b);
			// Pads single digits: byte 0x05 gives "5", which is written as "05", while byte -1
			// masks to 255 and gives "ff".
			if (hexAByte.length() == 1) {
				hexString.append('0');
			}
			hexString.append(hexAByte).append(separator);
		}
		return hexString.toString();
	}
}
