/*
 * The second step of the WeChat login, run on the token reply after the code exchange. Both fields
 * are read from the JSON and handed together to the client's profile fetch.
 */
package mobile.com.cn.ui.thirdLogin.weixin;

import com.alnevex.nutil.Logger;

import org.json.JSONObject;

import mobile.com.cn.ui.thirdLogin.ResultCallback;

/**
 * Reads access_token and openid from the token reply, then fetches the profile.
 */
class WeixinTokenCallback implements ResultCallback<String> {

	final WeixinLoginClient client;

	WeixinTokenCallback(WeixinLoginClient client) {
		this.client = client;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject token = new JSONObject(result);
			client.fetchUserInfo(token.getString("access_token"), token.getString("openid"));
		} catch (Exception e) {
			// A malformed reply or a missing field ends the same way as a failed request: it is
			// logged and the login screen shows a failure message.
			onError(e);
		}
	}

	@Override
	public void onError(Exception e) {
		Logger.error("WTF", "微信登录错误：" + e.getMessage());
		client.activity.postStringInt("微信登录失败", 0);
	}
}
