/*
 * UI-thread runnable for a rejected login. It hides the loading indicator and shows the server's
 * retmsg text as a short toast.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import mobile.com.cn.ui.http.response.ResponseBase;

class LoginFailRunnable implements Runnable {
	final LoginResponseHandler handler;
	private final ResponseBase bean;
	
	LoginFailRunnable(LoginResponseHandler handler, ResponseBase bean) {
		this.handler = handler;
		this.bean = bean;
	}

	@Override
	public void run() {
		handler.activity.dismissLoading();
		Toast.makeText(handler.activity, bean.retmsg, Toast.LENGTH_SHORT).show();		
	}
	
}
