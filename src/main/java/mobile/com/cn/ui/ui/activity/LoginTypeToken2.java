/*
 * Gson type token for ResponseLogin, given to LoginResponseHandler2 so that login replies parse
 * into that type.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseLogin;

class LoginTypeToken2 extends TypeToken<ResponseLogin> {            // 登录回调数据处理
	
	final SplashActivity splashActivity;
	
	LoginTypeToken2(SplashActivity splashActivity) {
		super();
		this.splashActivity = splashActivity;
	}
}
