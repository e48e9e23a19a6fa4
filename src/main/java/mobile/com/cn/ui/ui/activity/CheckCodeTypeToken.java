/*
 * Gson type token for ResponseCheckCode, given to CheckCodeResponseHandler for parsing. The
 * activity is only stored.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseCheckCode;

class CheckCodeTypeToken extends TypeToken<ResponseCheckCode> {
	
	final RegisterGetCodeActivity activity;
	
	CheckCodeTypeToken(RegisterGetCodeActivity activity) {
		super();
		this.activity = activity;
	}

}
