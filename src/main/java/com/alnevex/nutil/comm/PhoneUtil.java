package com.alnevex.nutil.comm;

/**
 * 手机号码校验, the same check as Validator.isValidPhone.
 */
public class PhoneUtil {

	public static boolean isPhoneNumber(String phone) {
		// A null phone throws NullPointerException.
		return Validator.isValidPhone(phone);
	}
}
