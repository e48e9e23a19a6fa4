/*
 * Handles the reply to the "getCaptcha" request sent by RequestCodeClick. Success casts the result
 * to ResponseCode and, through runOnUiThread, starts the button countdown. Errors and failed
 * replies each post a toast task through the activity.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseCode;

class GetCodeHandler extends GsonHttpResponseHandler {
    final ForgetPwdGetCodeActivity activity;

    GetCodeHandler(ForgetPwdGetCodeActivity activity, TypeToken token) {
        super(token);
        this.activity = activity;
    }

    /**
     * The response content is not read; any successful reply starts the countdown.
     */
    public void handleCodeResponse(ResponseCode response) {
        this.activity.runOnUiThread(new EnableCodeButtonRunnable(this));
    }

    @Override
    public void onError(Exception e) {
        this.activity.postTask(new GetCodeNetworkErrorAction(this));
    }

    @Override
    public void onFail(ResponseBase base) {
        this.activity.postTask(new GetCodeFailureAction(this));
    }

    @Override
    public void onSuccess(Object result) {
        this.handleCodeResponse((ResponseCode)result);
    }
}
