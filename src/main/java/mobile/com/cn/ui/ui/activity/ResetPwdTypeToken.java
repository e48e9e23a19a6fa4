/*
 * Gson type token for ResponseReSetPwd, handed to ResetPwdResponseHandler. The activity reference
 * is only stored.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseReSetPwd;

class ResetPwdTypeToken extends TypeToken<ResponseReSetPwd> {
	
	final ResetPwdActivity activity;
    
    ResetPwdTypeToken(ResetPwdActivity activity) {
    	super();
    	this.activity = activity;
    }
}
