// Stand-in for the QQ open SDK's UserInfo: answers the profile of the QQ user the run set up
// (Tencent.setUser) when the token is that user's; otherwise an error, as for a bad token.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		final Tencent.User u = Tencent.getUser();
		final boolean valid = u != null && token.isSessionValid() && u.openId.equals(token.getOpenId())
				&& u.accessToken.equals(token.getAccessToken());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!valid) {
					listener.onError(new UiError(100030, "token invalid", "access token or openid mismatch"));
					return;
				}
				try {
					listener.onComplete(new JSONObject().put("nickname", u.nickname)
							.put("gender", u.gender).put("city", u.city).put("figureurl_qq_2", u.figureUrl));
				} catch (JSONException e) {
					listener.onError(new UiError(-4, e.getMessage(), null));
				}
			}
		});
	}
}
