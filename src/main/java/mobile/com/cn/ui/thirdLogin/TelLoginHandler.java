/*
 * Handles the server reply after a phone number is added to a third-party account. It saves the
 * returned user data and moves on to loading modules. On network errors or server failures it
 * hides the loading dialog, shows the network-error string and leaves the activity open.
 */
package mobile.com.cn.ui.thirdLogin;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.util.UserDataStore;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseLogin;
import com.alnevex.nutil.Logger;

class TelLoginHandler extends GsonHttpResponseHandler {

	final BaseLoginActivity activity;

	TelLoginHandler(BaseLoginActivity activity, Class<?> responseType) {
		super(responseType);
		this.activity = activity;
	}

	public void handleLogin(ResponseLogin resp) {
		final UserData data = resp.retData;
		final UserDataStore store = new UserDataStore(activity);
		// The user is stored before modules load. The loading dialog stays up here and is
		// dismissed later by ModuleLoadHandler.
		store.saveUserData(data);
		activity.loadModuleAndEnter();
	}

	@Override
	public void onError(Exception e) {
		activity.dismissLoading();
		activity.postIntPair(R.string.net_error, 0);
		e.printStackTrace();
	}

	@Override
	public void onFail(ResponseBase msg) {
		Logger.error("WTF", "解析错误" + HttpConfig.gson.toJson(msg));
		activity.dismissLoading();
		activity.postIntPair(R.string.net_error, 0);
	}

	@Override
	public void onSuccess(Object response) {
		handleLogin((ResponseLogin) response);
	}

}
