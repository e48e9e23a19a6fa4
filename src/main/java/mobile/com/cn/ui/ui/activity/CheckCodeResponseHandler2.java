/*
 * Turns the verification reply into messages for the activity's handler8: code 31 on success, and
 * 41 on an error or a failure reply.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseCheckCode;

class CheckCodeResponseHandler2 extends GsonHttpResponseHandler {
	
	final BindGetcodeActivity activity;

	CheckCodeResponseHandler2(BindGetcodeActivity activity, TypeToken<ResponseCheckCode> typeToken) {
		super(typeToken);
		this.activity=activity;
	}

	@Override
    public void onError(Exception e) {
		// Error and failure share code 41, so the message does not tell a network fault from a
		// rejected code.
		Message message = new Message();
		message.what = 41;
		this.activity.handler8.sendMessage(message);
    }
	
	@Override
    public void onFail(ResponseBase response) {
		Message message = new Message();
		message.what = 41;
		this.activity.handler8.sendMessage(message);
    }

	@Override
    public void onSuccess(Object response) {
        this.onCheckSuccess((ResponseCheckCode)response);
    }
	
	/**
	 * The response body is not inspected; reaching onSuccess alone sends 31.
	 */
	public void onCheckSuccess(ResponseCheckCode response) {
		Message message = new Message();
		message.what = 31;
		this.activity.handler8.sendMessage(message);
    }
}
