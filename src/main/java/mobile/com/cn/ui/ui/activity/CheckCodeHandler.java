/*
 * Handles the reply to the verification-code check sent by SubmitCodeClick. On success it runs
 * OpenResetPwdRunnable on the UI thread. A failed reply or a request error each posts a toast task
 * through the activity.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseCheckCode;

class CheckCodeHandler extends GsonHttpResponseHandler {
    final ForgetPwdGetCodeActivity activity;

    CheckCodeHandler(ForgetPwdGetCodeActivity activity, TypeToken token) {
        super(token);
        this.activity = activity;
    }

    public void handleCheckCodeResponse(ResponseCheckCode response) {
        this.activity.runOnUiThread(new OpenResetPwdRunnable(this));
    }

    @Override
    public void onError(Exception e) {
        this.activity.postTask(new CheckNetworkAction(this));
    }

    @Override
    public void onFail(ResponseBase base) {
        this.activity.postTask(new CodeMismatchAction(this));
    }

    @Override
    public void onSuccess(Object result) {
        // The cast needs the parsed result to be a ResponseCheckCode, as CheckCodeType gives; any
        // other parsed type throws ClassCastException here.
        this.handleCheckCodeResponse((ResponseCheckCode)result);
    }
}
