/*
 * Receives every updateUser response from the user screen and posts a task to the activity:
 * PicUpdateSuccessTask on success whatever the change type, NetworkErrorTask on error and
 * PicUpdateFailTask on a failed response.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class UserUpdateHandler extends GsonHttpResponseHandler {

    final UserActivity activity;

    UserUpdateHandler(UserActivity activity1, Class clazz) {
        super(clazz);
        this.activity = activity1;
    }

    public void handleResponse(ResponseBase responseBase) {
        activity.postTask(new PicUpdateSuccessTask(this));
    }

    @Override
    public void onError(Exception error) {
        activity.postTask(new NetworkErrorTask(this));
    }

    @Override
    public void onFail(ResponseBase responseBase) {
        activity.postTask(new PicUpdateFailTask(this));
    }

    @Override
    public void onSuccess(Object result) { this.handleResponse((ResponseBase) result); }
}
