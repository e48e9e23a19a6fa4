// Stand-in for the QQ open SDK's Tencent (sign-in): there is no QQ app or server, so login signs
// in at once the QQ user the run set up with setUser (answering {access_token, openid, expires_in})
// or, with none, reports cancel; listeners are called on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.Global;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	/** The QQ user the run sets up: open id, access token and the profile UserInfo answers. */
	public static class User {
		public final String openId;
		public final String accessToken;
		public final String nickname;
		public final String gender;
		public final String city;
		public final String figureUrl;

		public User(String openId, String accessToken, String nickname, String gender, String city, String figureUrl) {
			this.openId = openId;
			this.accessToken = accessToken;
			this.nickname = nickname;
			this.gender = gender;
			this.city = city;
			this.figureUrl = figureUrl;
		}
	}

	private static User user;
	private static final long EXPIRES_IN = 7776000;

	private final QQToken token = new QQToken();

	/** Sets up (or, with null, removes) the QQ user that login signs in. */
	public static void setUser(User u) {
		user = u;
	}

	public static User getUser() {
		return user;
	}

	public static Tencent createInstance(String appId, Context context) {
		Global.setContext(context.getApplicationContext());
		return new Tencent();
	}

	/** The stand-in answers login at once, so no result comes back through an activity. */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}

	public int login(Activity activity, String scope, final IUiListener listener) {
		final User u = user;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (u == null) {
					listener.onCancel();
					return;
				}
				try {
					listener.onComplete(new JSONObject().put("openid", u.openId)
							.put("access_token", u.accessToken).put("expires_in", EXPIRES_IN));
				} catch (JSONException e) {
					listener.onError(new UiError(-4, e.getMessage(), null));
				}
			}
		});
		return 0;
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		token.setAccessToken(accessToken, expiresIn);
	}

	public void setOpenId(String openId) {
		token.setOpenId(openId);
	}

	public QQToken getQQToken() {
		return token;
	}
}
