package mobile.com.cn.ui.thirdLogin.weixin;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import mobile.com.cn.ui.thirdLogin.BaseLoginActivity;
import mobile.com.cn.ui.thirdLogin.HttpsTextFetcher;
import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;

/**
 * Runs the WeChat login flow: WeChat answers the auth request in wxapi.WXEntryActivity with a
 * code, which is exchanged for a token, then the user profile, then the avatar; the user is then
 * submitted by the login screen.
 */
public class WeixinLoginClient {

	public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
	static final String APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

	private static WeixinLoginClient instance;

	final BaseLoginActivity activity;
	private final IWXAPI api;

	/**
	 * One client per login screen; WXEntryActivity reaches the current one through getInstance().
	 */
	public static WeixinLoginClient getInstance(BaseLoginActivity activity) {
		// A new login screen gets a new client, so replies are posted to the screen that started
		// this login rather than an earlier one.
		if (instance == null || instance.activity != activity) {
			instance = new WeixinLoginClient(activity);
		}
		return instance;
	}

	public static WeixinLoginClient getInstance() {
		return instance;
	}

	private WeixinLoginClient(BaseLoginActivity activity) {
		this.activity = activity;
		api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
		// Registration happens here in the constructor, before start() can send any request
		// through this api.
		api.registerApp(APP_ID);
	}

	/**
	 * WeChat's API host; a run points it elsewhere with the system property "weixin.api.url".
	 */
	static String getApiUrl() {
		return System.getProperty("weixin.api.url", "https://api.weixin.qq.com");
	}

	public void start() {
		SendAuth.Req req = new SendAuth.Req();
		// snsapi_userinfo is the scope that lets sns/userinfo be read after the token exchange.
		req.scope = "snsapi_userinfo";
		// WeChat returns the state unchanged with its auth response.
		req.state = "xxt_login";
		api.sendReq(req);
	}

	public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
		api.handleIntent(intent, handler);
	}

	/**
	 * Exchanges the auth code from WeChat for a token.
	 */
	public void onAuthCode(String code) {
		// WeixinTokenCallback reads access_token and openid from the reply and then calls
		// fetchUserInfo.
		new HttpsTextFetcher().fetch(getApiUrl() + "/sns/oauth2/access_token?appid="
				+ APP_ID + "&secret=" + APP_SECRET + "&code=" + code
				+ "&grant_type=authorization_code", new WeixinTokenCallback(this));
	}

	final void fetchUserInfo(String accessToken, String openId) {
		// The reset drops any fields left over from an earlier login.
		ThirdLoginUser u = ThirdLoginUser.setInstance(null);
		u.openId = openId;
		// 2 tags this user as a WeChat login.
		u.loginType = 2;
		new HttpsTextFetcher().fetch(getApiUrl() + "/sns/userinfo?access_token="
				+ accessToken + "&openid=" + openId, new WeixinUserCallback(this, u));
	}
}
