/*
 * One queued request: bytes to send, tag, last send time, callback and retry count.
 */
package com.alnevex.nutil.net;

public class PendingRequest{
	public byte[] body; // 请求正文 
	public String tag;
	public long timestamp;
	public JsonCallback<?> callback;
	public int retryCount;
	public boolean awaitingReply = false;
}
