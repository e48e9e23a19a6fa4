package mobile.com.cn.ui.thirdLogin.weibo;

import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import mobile.com.cn.ui.thirdLogin.BaseLoginActivity;
import mobile.com.cn.ui.thirdLogin.BitmapCallback;
import mobile.com.cn.ui.thirdLogin.HttpsTextFetcher;
import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;

/**
 * Runs the Weibo login flow: it gets a token by SSO, then the user profile, then the avatar, and
 * reports through the BitmapCallback.
 */
public class ThirdLoginProvider {

	static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
	/**
	 * Must match the redirect URL registered for APP_KEY, or authorization fails.
	 */
	static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	static final String SCOPE = "all";

	final BaseLoginActivity activity;
	private final SsoHandler ssoHandler;
	BitmapCallback callback;

	public ThirdLoginProvider(BaseLoginActivity activity) {
		this.activity = activity;
		ssoHandler = new SsoHandler(activity, new AuthInfo(activity, APP_KEY,
				REDIRECT_URL, SCOPE));
	}

	/**
	 * Weibo's API host; a run points it elsewhere with the system property "weibo.api.url".
	 */
	static String getApiUrl() {
		// The public host is used whenever the property is unset.
		return System.getProperty("weibo.api.url", "https://api.weibo.com");
	}

	public void login(BitmapCallback callback) {
		// Later steps report to this callback. A second login replaces it.
		this.callback = callback;
		ssoHandler.authorize(new WeiboAuthCallback(this));
	}

	/**
	 * The SSO answer comes back through the login screen's onActivityResult.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Must be forwarded from the login activity's onActivityResult, or SSO never completes.
		ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	}

	final void fetchUserInfo(Oauth2AccessToken token) {
		// The reset drops any fields left over from an earlier login.
		ThirdLoginUser u = ThirdLoginUser.setInstance(null);
		// Filled from the token before the profile request, so the id is set even if that request
		// fails.
		u.openId = token.getUid();
		u.loginType = 3;
		// The token and uid both travel in the query string of this request.
		new HttpsTextFetcher().fetch(getApiUrl() + "/2/users/show.json?access_token="
				+ token.getToken() + "&uid=" + token.getUid(), new WeiboUserCallback(this, u));
	}
}
