/*
 * UI-thread runnable for a login request error. It hides the loading indicator and shows a short,
 * generic error toast.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

class LoginErrorRunnable implements Runnable {
	final LoginResponseHandler handler;
	
	LoginErrorRunnable(LoginResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.dismissLoading();
		Toast.makeText(handler.activity, "登录出现错误", Toast.LENGTH_SHORT).show();
	}
}
