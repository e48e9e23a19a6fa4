/*
 * Gson type token for ResponseRegister, handed to RegisterResponseHandler. The activity reference
 * is only stored.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseRegister;

class RegisterTypeToken extends TypeToken<ResponseRegister> {
	
	final RegisterActivity activity;
    
    RegisterTypeToken(RegisterActivity activity) {
    	super();
    	this.activity = activity;
    }
}
