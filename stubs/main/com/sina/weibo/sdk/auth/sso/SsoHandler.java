// Stand-in for the Weibo SDK's SsoHandler (sign-in): there is no Weibo app or server, so
// authorize signs in at once the Weibo account the run set up with setAccount (answering uid,
// access_token, expires_in; the stand-in server then answers that account's profile) or, with
// none, reports cancel; the listener is called on the main thread.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	private static String accountUid;
	private static String accountToken;

	/** Sets up (or, with nulls, removes) the Weibo account that authorize signs in. */
	public static void setAccount(String uid, String accessToken) {
		accountUid = uid;
		accountToken = accessToken;
	}

	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	public void authorize(final WeiboAuthListener listener) {
		final String uid = accountUid;
		final String token = accountToken;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (uid == null || token == null) {
					listener.onCancel();
					return;
				}
				Bundle values = new Bundle();
				values.putString("uid", uid);
				values.putString("access_token", token);
				values.putString("expires_in", "2592000");
				listener.onComplete(values);
			}
		});
	}

	/** The stand-in answers authorize at once, so no result comes back through an activity. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
