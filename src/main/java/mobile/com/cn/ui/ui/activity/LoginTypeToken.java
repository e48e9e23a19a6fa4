/*
 * Gson type token for ResponseLogin, used by LoginResponseHandler to parse the login body; it also
 * keeps the login activity.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseLogin;

class LoginTypeToken extends TypeToken<ResponseLogin> {
	final LoginActivity activity;
	
	LoginTypeToken(LoginActivity activity) {
		this.activity = activity;
	}
}
