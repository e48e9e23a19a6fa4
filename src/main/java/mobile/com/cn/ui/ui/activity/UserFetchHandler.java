/*
 * Turns the outcome of the user-info request into messages for the activity's uiHandler: 30
 * carries the returned user data, 41 marks a failed or empty response and 40 a request error,
 * matching the cases UserInfoHandler handles.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Message;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseUser;

class UserFetchHandler extends GsonHttpResponseHandler {

    final UserActivity activity;

    UserFetchHandler(UserActivity activity1, Class clazz) {
        super(clazz);
        this.activity = activity1;
    }

    public void handleUser(ResponseUser responseBase) {

        // A successful response with null retData is reported the same way as onFail, with 41.
        if (responseBase.retData == null) {
            Message msg = new Message();
            msg.what = 41;
            activity.uiHandler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 30;
            // UserInfoHandler casts the object of code 30 to UserModel.
            msg.obj = responseBase.retData;
            activity.uiHandler.sendMessage(msg);
        }

    }

    @Override
    public void onError(Exception error) {
        Message msg = new Message();
        msg.what = 40;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onFail(ResponseBase responseBase) {
        Message msg = new Message();
        msg.what = 41;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onSuccess(Object result) { this.handleUser((ResponseUser) result); }
}
