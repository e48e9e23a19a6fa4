/*
 * Drives QQ login through the Tencent SDK for one activity. login stores the avatar callback and
 * either starts the SDK login, whose token reply goes to tokenListener, or, with a still-valid
 * session, asks for the profile directly. The token listener saves the token into the SDK and
 * calls fetchUserInfo. That reply goes to userInfoListener and ends in the avatar download. The
 * hosting activity must forward onActivityResult here so the SDK can deliver the login result.
 */
package mobile.com.cn.ui.thirdLogin.qq;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import mobile.com.cn.ui.thirdLogin.BitmapCallback;

public class QqLoginHelper {

	private Tencent tencent;
	Activity activity;
	BitmapCallback callback;

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("WTF", "QQ登录-->onActivityResult " + requestCode + " resultCode="
				+ resultCode);
		// Other request codes belong to the activity and are ignored here.
		if (requestCode == 11101
				|| requestCode == 10102) {
			Tencent.onActivityResultData(requestCode, resultCode, data,
					tokenListener);
		}
	}

	public QqLoginHelper(Activity activity) {
		this.activity = activity;
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
	}

	public void saveToken(QqToken token) {
		if (token != null) {
			String accessToken = token.accessToken;
			String expiresIn = token.expiresIn == null ? "" : token.expiresIn
					.toString();
			String openId = token.openId;
			// The token is applied only when all three values are non-empty; a missing expiry
			// becomes "" and so prevents it.
			if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expiresIn)
					&& !TextUtils.isEmpty(openId)) {
				tencent.setAccessToken(accessToken, expiresIn);
				tencent.setOpenId(openId);
			}
		}
	}

	public void login(BitmapCallback callback) {
		this.callback = callback;
		if (!tencent.isSessionValid()) {
			tencent.login(activity, "all", tokenListener);
		} else {
			fetchUserInfo();
		}
	}

	IUiListener tokenListener = new QqTokenListener(this, QqToken.class);
	IUiListener userInfoListener = new QqUserInfoListener(this, QqUserInfo.class);

	final void fetchUserInfo() {
		// Without a valid session, for example when saveToken skipped the token, no profile
		// request is made and no callback fires.
		if (tencent == null || !tencent.isSessionValid()) {
			return;
		}
		UserInfo info = new UserInfo(activity, tencent.getQQToken());
		info.getUserInfo(userInfoListener);
	}
}
