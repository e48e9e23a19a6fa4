/*
 * Gson serializes this as the JSON body of each packet; every field defaults to an empty string.
 */
package com.alnevex.nutil.gcipush;

public class PushMessage {

	/**
	 * 命令名称
	 */
	public String command=  "";

	/**
	 * 时间戳
	 */
	public String timestamp=  "";

	/**
	 * 包内容
	 */
	public String payload = "";
}
