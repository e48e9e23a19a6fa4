/*
 * Takes the Weibo SDK's answer to a login attempt and passes it to the provider. A parsed token
 * that is still valid goes on to the profile fetch. An SDK error or a cancel each post a short
 * message on the provider's activity, and only the error is logged.
 */
package mobile.com.cn.ui.thirdLogin.weibo;

import android.os.Bundle;

import com.alnevex.nutil.Logger;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * On a valid token it fetches the profile; otherwise it tells the user the login failed.
 */
class WeiboAuthCallback implements WeiboAuthListener {

	final ThirdLoginProvider provider;

	WeiboAuthCallback(ThirdLoginProvider provider) {
		this.provider = provider;
	}

	@Override
	public void onComplete(Bundle values) {
		Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
		// A null token and an expired one both count as a failed login.
		if (token != null && token.isSessionValid()) {
			provider.fetchUserInfo(token);
		} else {
			provider.activity.postStringInt("微博登录失败", 0);
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Logger.error("WTF", "微博登录错误：" + e.getMessage());
		provider.activity.postStringInt("微博登录失败", 0);
	}

	@Override
	public void onCancel() {
		provider.activity.postStringInt("微博登录取消", 0);
	}
}
