/*
 * Turns the code-request reply into a message on handler8: 30 when the code was sent, and 40 on an
 * error or a failure reply.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseCode;

class GetCodeResponseHandler2 extends GsonHttpResponseHandler {
	
	final BindGetcodeActivity activity;

	GetCodeResponseHandler2(BindGetcodeActivity activity, TypeToken<ResponseCode> typeToken) {
		super(typeToken);
		this.activity=activity;
	}

	@Override
    public void onError(Exception e) {
		Message message = new Message();
		// Error and failure share 40, so the message does not tell a network problem from a server
		// refusal.
		message.what = 40;
		this.activity.handler8.sendMessage(message);
    }

	@Override
    public void onFail(ResponseBase response) {
		Message message = new Message();
		message.what = 40;
		this.activity.handler8.sendMessage(message);
    }

	@Override
    public void onSuccess(Object response) {
        this.onCodeSent((ResponseCode)response);
    }
	 
	/**
	 * Only reaching onSuccess matters; the ResponseCode fields are not read.
	 */
	public void onCodeSent(ResponseCode response) {
		Message message = new Message();
		message.what = 30;
		this.activity.handler8.sendMessage(message);
    }
}
