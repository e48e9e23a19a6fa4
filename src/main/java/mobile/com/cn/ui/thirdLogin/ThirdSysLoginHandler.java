/*
 * Handles the server reply to the third-party account submission. After saving the returned user
 * data it checks the phone number. A real number continues to module loading, while an empty
 * number or "0" opens BindingPhoneActivity and closes this activity. Errors and failures hide the
 * loading dialog and show the network-error message.
 */
package mobile.com.cn.ui.thirdLogin;

import android.content.Intent;
import android.text.TextUtils;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.util.UserDataStore;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseLogin;
import mobile.com.cn.ui.ui.activity.BindingPhoneActivity;
import com.alnevex.nutil.Logger;

class ThirdSysLoginHandler extends GsonHttpResponseHandler {

	final BaseLoginActivity activity;

	ThirdSysLoginHandler(BaseLoginActivity activity, Class<?> responseType) {
		super(responseType);
		this.activity = activity;
	}

	public void handleLogin(ResponseLogin resp) {
		// A null parsed response is handled the same way as a network error.
		if (resp == null) {
			activity.dismissLoading();
			activity.postIntPair(R.string.net_error, 0);
			return;
		}
		final UserData data = resp.retData;
		UserDataStore store = new UserDataStore(activity);
		store.saveUserData(data);
		// For example, a tel of "13800000000" goes on to loadModuleAndEnter, while null, "" or "0"
		// counts as no phone and goes to the binding screen.
		if (!TextUtils.isEmpty(data.getTel())&&!data.getTel().equals("0")) {
			activity.loadModuleAndEnter();
		} else {
			activity.dismissLoading();
			activity.startActivity(new Intent(activity,
					BindingPhoneActivity.class));
			activity.finish();
		}
	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		activity.dismissLoading();
		activity.postIntPair(R.string.net_error, 0);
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
