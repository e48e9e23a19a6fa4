/*
 * Gson type token for ResponseCode, used by GetCodeResponseHandler. It only stores the activity.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseCode;

class GetCodeTypeToken extends TypeToken<ResponseCode> {
	
	final RegisterGetCodeActivity activity;
	
	GetCodeTypeToken(RegisterGetCodeActivity activity) {
		super();
		this.activity = activity;
	}

}
