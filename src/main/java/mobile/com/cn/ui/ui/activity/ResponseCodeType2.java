/*
 * Gson type token for ResponseCode; its activity field is never read in this class.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseCode;

class ResponseCodeType2 extends TypeToken<ResponseCode> {

	final BindGetcodeActivity activity;
	
	ResponseCodeType2(BindGetcodeActivity activity) {
		this.activity=activity;
	}
}
