/*
 * Handles the login response for LoginActivity. A response with user data is saved, and the
 * activity then loads modules and enters. A response without data, a failure or an error hides the
 * loading indicator and shows a toast; failures and errors do so through UI-thread runnables.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.http.response.ResponseLogin;
import mobile.com.cn.ui.util.UserDataStore;

class LoginResponseHandler extends GsonHttpResponseHandler {
	final LoginActivity activity;
	
	LoginResponseHandler(LoginActivity activity, TypeToken type) {
		super(type);
		this.activity = activity;
	}

	/**处理登录结果,成功则保存数据并加载模块
	 * @param bean
	 */
	public void handleLogin(ResponseLogin bean) {
		// Success needs both a non-null bean and a non-null retData; a parsed response with null
		// retData counts as a failed login.
		if(bean!=null && bean.retData!=null) {
			// 登录成功，保存用户信息
			new UserDataStore(activity).saveUserData(bean.retData);
			activity.loadModuleAndEnter();
		}
		else {
			activity.dismissLoading();
			activity.postStringInt("登录失败",Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onSuccess(Object content) {
		handleLogin((ResponseLogin) content);
	}

	@Override
	public void onFail(ResponseBase bean) {
		activity.runOnUiThread(new LoginFailRunnable(this, bean));
	}

	@Override
	public void onError(Exception error) {
		activity.runOnUiThread(new LoginErrorRunnable(this));
	}
}
