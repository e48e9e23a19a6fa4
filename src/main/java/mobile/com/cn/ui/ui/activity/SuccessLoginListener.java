/*
 * Opens LoginActivity at once, without the phone extra, and finishes RegisterSuccessActivity.
 * Setting countdownSeconds to -1 first stops a scheduled SuccessCountdown run from opening the
 * login screen again.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

/**
 * 点击返回登陆
 */
class SuccessLoginListener extends BaseTask {
	
	final RegisterSuccessActivity activity;
	
	SuccessLoginListener(RegisterSuccessActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onThrottledClick(boolean isQuickClick, View view) {
		activity.countdownSeconds = -1;
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
