/*
 * Handles the reply to the password-reset request. A non-null ResponseReSetPwd opens
 * ResetPwdSuccessActivity with resetPhone and finishes ResetPwdActivity, and a null one shows a
 * toast. Failures and exceptions are posted as ResetPwdFailToast and ResetPwdErrorToast tasks
 * through postTask.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseReSetPwd;

class ResetPwdResponseHandler extends GsonHttpResponseHandler {
	
	final ResetPwdActivity activity;
	
    ResetPwdResponseHandler(ResetPwdActivity activity, TypeToken<ResponseReSetPwd> token) {
		super(token);
		this.activity = activity;
	}

	public void handleResetPwd(ResponseReSetPwd response) {
        if (response != null) {
            Intent intent = new Intent(activity, ResetPwdSuccessActivity.class);
            // resetPhone is read from the activity when the reply arrives.
            intent.putExtra("phone", activity.resetPhone);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity.getBaseContext(), "重置失败，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
	
	@Override
    public void onFail(ResponseBase checkResult) {
    	activity.postTask(new ResetPwdFailToast(this, checkResult));
    }
	
	@Override
    public void onError(Exception e) {
    	activity.postTask(new ResetPwdErrorToast(this));
    }
	
	@Override
    public void onSuccess(Object response) {
		handleResetPwd((ResponseReSetPwd) response);
    }
}
