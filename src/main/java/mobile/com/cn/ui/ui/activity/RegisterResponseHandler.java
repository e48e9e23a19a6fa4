/*
 * Handles the reply to the registration request. A non-null ResponseRegister opens
 * RegisterSuccessActivity with the phone and finishes RegisterActivity, and a null one shows a
 * toast. Failures and exceptions are posted to the activity as RegisterFailToast and
 * RegisterErrorToast tasks through postTask.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseRegister;

class RegisterResponseHandler extends GsonHttpResponseHandler {
	
	final RegisterActivity activity;
	
    RegisterResponseHandler(RegisterActivity activity, TypeToken<ResponseRegister> token) {
		super(token);
		this.activity = activity;
	}

	public void handleRegister(ResponseRegister response) {
        if (response != null) {
            Intent intent = new Intent(activity, RegisterSuccessActivity.class);
            // registerPhone is read from the activity when the reply arrives, not taken from the
            // request.
            intent.putExtra("phone", activity.registerPhone);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity.getBaseContext(), "注册失败", Toast.LENGTH_SHORT).show();
        }
    }
	
	@Override
    public void onFail(ResponseBase checkResult) {
    	activity.postTask(new RegisterFailToast(this, checkResult));
    }
	
	@Override
    public void onError(Exception e) {
    	activity.postTask(new RegisterErrorToast(this));
    }
	
	@Override
    public void onSuccess(Object response) {
		handleRegister((ResponseRegister) response);
    }
}
