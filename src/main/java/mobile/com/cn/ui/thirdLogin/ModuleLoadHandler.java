/*
 * Response handler for the module request. When data is present it stores the modules through
 * ModuleUtil and hides the loading dialog. It then either passes the response to the caller's
 * callback or, with no callback, opens MainActivity and finishes the login activity. Every failure
 * path hides the dialog, shows a message and, when a callback exists, calls its onComplete instead
 * of onSuccess.
 */
package mobile.com.cn.ui.thirdLogin;

import android.content.Intent;

import mobile.com.cn.ui.ResponseCallback;
import mobile.com.cn.ui.util.ModuleUtil;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseModule;
import mobile.com.cn.ui.ui.activity.MainActivity;

class ModuleLoadHandler extends GsonHttpResponseHandler {
	final BaseLoginActivity activity;
	private final ResponseCallback callback;

	ModuleLoadHandler(BaseLoginActivity activity, Class<?> responseType,
			ResponseCallback callback) {
		super(responseType);
		this.activity = activity;
		this.callback = callback;
	}

	public void handleModule(ResponseModule resp) {
		// A response without retData counts as a failure even though the request itself succeeded.
		if (resp.retData != null) {
			ModuleUtil moduleUtil = new ModuleUtil(activity);
			moduleUtil.saveModules(resp.retData);
			activity.dismissLoading();
			// With a callback the activity stays open; navigation happens only in the
			// null-callback case used by loadModuleAndEnter.
			if (callback != null) {
				callback.onSuccess(resp);
			} else {
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
		} else {
			if (callback != null) {
				callback.onComplete();
			}
			// The loading dialog is dismissed on this path as well.
			activity.dismissLoading();
			activity.postStringInt("获取模块失败", 0);
		}
	}

	@Override
	public void onError(Exception e) {
		activity.dismissLoading();
		activity.postStringInt("获取模块失败,请检查网络设置", 0);
		if (callback != null) {
			callback.onComplete();
		}
	}

	@Override
	public void onFail(ResponseBase msg) {
		activity.dismissLoading();
		activity.postStringInt(msg.retmsg, 0);
		if (callback != null) {
			callback.onComplete();
		}
	}

	@Override
	public void onSuccess(Object response) {
		handleModule((ResponseModule) response);
	}
}
