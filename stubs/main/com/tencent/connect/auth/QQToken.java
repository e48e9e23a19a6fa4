// Stand-in for the QQ open SDK's QQToken: the session (open id, access token, expiry).
package com.tencent.connect.auth;

public class QQToken {
	private String openId;
	private String accessToken;
	private long expireTimeMillis;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken, String expiresInSeconds) {
		this.accessToken = accessToken;
		this.expireTimeMillis = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000;
	}

	public boolean isSessionValid() {
		return accessToken != null && openId != null && System.currentTimeMillis() < expireTimeMillis;
	}
}
