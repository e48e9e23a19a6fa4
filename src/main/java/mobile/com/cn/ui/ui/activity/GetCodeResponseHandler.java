/*
 * Sends the outcome of the send-code request to countdownHandler as a message code. A success
 * sends 30, and any failure or exception sends 40, leaving the button and toast work to
 * handleMessage.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseCode;

/**
 * 处理短信验证码一步返回处理结果
 *
 */
class GetCodeResponseHandler extends GsonHttpResponseHandler {
	
	final RegisterGetCodeActivity activity;

    GetCodeResponseHandler(RegisterGetCodeActivity activity, TypeToken<ResponseCode> token) {
		super(token);
		this.activity = activity;
	}

	public void handleCode(ResponseCode response) {
        Message msg = new Message();
        // Case 30 in RegisterGetCodeHandler disables the button and starts the countdown one
        // second later. The parsed ResponseCode is not read.
        msg.what = 30;
         activity.countdownHandler.sendMessage(msg);
    }
	
	@Override
    public void onSuccess(Object response) {
		handleCode((ResponseCode) response);
    }
	
	@Override
    public void onFail(ResponseBase checkResult) {
		Message msg = new Message();
		msg.what = 40;
		activity.countdownHandler.sendMessage(msg);
    }
	
	@Override
    public void onError(Exception e) {
		Message msg = new Message();
		msg.what = 40;
		activity.countdownHandler.sendMessage(msg);
    }
	

}
