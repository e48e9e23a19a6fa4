/*
 * Turns a raw HTTP response body into a typed result using the shared Gson instance. The body is
 * parsed twice: first as ResponseBase to check retcode, then, when retcode is zero, as whichever
 * Class or TypeToken type the constructor received. Non-zero codes go to onFail, while parse and
 * transport errors go to onError.
 */
package mobile.com.cn.ui.http;

import com.alnevex.nutil.Logger;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import mobile.com.cn.ui.http.response.ResponseBase;

public abstract class GsonHttpResponseHandler<T> extends
		BaseHttpResponseHandler {
	protected Type type;
	private Class<T> classes = null;

	public abstract void onSuccess(T response);

	public GsonHttpResponseHandler(TypeToken<T> token) {
		type = token.getType();
	}

	public GsonHttpResponseHandler(Class<T> classes) {
		this.classes = classes;
	}

	@Override
	public void onHttpCompleted(String response) {
		try {
			ResponseBase ret = HttpConfig.gson.fromJson(response,ResponseBase.class);
			if(ret.retcode!=0){
				onFail(ret);
			}else{
				T result;
				if(classes!=null)
					result = HttpConfig.gson.fromJson(response, classes);
				else
					result = HttpConfig.gson.fromJson(response, type);
				onSuccess(result);
			}
		} catch (Exception e) {
			Logger.error(HttpConfig.HTTP_TAG, "response:" + response);
			Logger.error(HttpConfig.HTTP_TAG, "gson error:", e);
			// onSuccess runs inside this try, so any exception it throws also ends up here.
			onError(e);
		}
	}

	@Override
	public void onHttpError(Exception ex) {
		onError(ex);
	}
	
	public void onFail(ResponseBase retBase){
		
	}
	
	public void onError(Exception ex){
		
	}
}
