/*
 * Turns the reply to the code check into a message on the activity's countdownHandler. A success
 * sends 31, and a server failure or an exception sends 41, so the UI reaction lives in the
 * handler's handleMessage.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseCheckCode;

/**
 * 处理短信验证码一步返回处理结果
 *
 */
class CheckCodeResponseHandler extends GsonHttpResponseHandler {
	
	final RegisterGetCodeActivity activity;

    CheckCodeResponseHandler(RegisterGetCodeActivity activity, TypeToken<ResponseCheckCode> token) {
		super(token);
		this.activity = activity;
	}

	public void handleCheckCode(ResponseCheckCode response) {
         Message msg = new Message();
         // The parsed response is not read. 31 is the case that RegisterGetCodeHandler treats as a
         // passed check.
         msg.what = 31;
         activity.countdownHandler.sendMessage(msg);
    }
	
	@Override
    public void onSuccess(Object response) {
		handleCheckCode((ResponseCheckCode) response);
    }
	
	@Override
    public void onFail(ResponseBase checkResult) {
		Message msg = new Message();
		msg.what = 41;
		activity.countdownHandler.sendMessage(msg);
    }
	
	@Override
    public void onError(Exception e) {
		Message msg = new Message();
		msg.what = 41;
		activity.countdownHandler.sendMessage(msg);
	}
	

}
