/*
 * Maps each outcome of the change request (error, failure or success) to its own callback, posted
 * through the activity's postTask.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class ChangeUserMsgResponseHandler extends GsonHttpResponseHandler {
	
	final ChangeUserMsgActivity activity;

	ChangeUserMsgResponseHandler(ChangeUserMsgActivity activity, Class<? extends ResponseBase> responseClass) {
		super(responseClass);
		this.activity=activity;
	}

	@Override
    public void onError(Exception e) {
		this.activity.postTask(new ChangeNetworkErrorCallback(this));
    }

	@Override
    public void onFail(ResponseBase response) {
		this.activity.postTask(new ChangeFailureCallback(this));
    }

	@Override
    public void onSuccess(Object response) {
        // The cast relies on the body having been parsed into the ResponseBase subclass given to
        // the constructor; the response is not read any further.
        this.onChangeSuccess((ResponseBase)response);
    }
	
	public void onChangeSuccess(ResponseBase response) {
		this.activity.postTask(new ChangeSuccessCallback(this));
    }
}
