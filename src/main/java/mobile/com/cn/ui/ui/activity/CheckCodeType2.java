/*
 * Gson type token for ResponseCheckCode; the stored activity is never read in this class.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseCheckCode;

class CheckCodeType2 extends TypeToken<ResponseCheckCode> {

	final BindGetcodeActivity activity;
	
	CheckCodeType2(BindGetcodeActivity bindGetcodeActivity) {
		this.activity=bindGetcodeActivity;
	}
}
