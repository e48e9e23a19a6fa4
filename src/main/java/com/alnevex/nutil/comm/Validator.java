package com.alnevex.nutil.comm;

/**
 * 输入校验
 */
public class Validator {

	/**
	 * 手机号码: 11 digits starting with 13 to 19.
	 */
	public static boolean isValidPhone(String phone) {
		return phone.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 名称只允许汉字、字母、数字和下划线
	 */
	public static boolean isLegalName(String name) {
		// The range is the CJK Unified Ideographs block. The + rejects an empty name.
		return name.matches("^[\u4E00-\u9FA5_a-zA-Z0-9]+$");
	}
}
