/*
 * Opens LoginActivity at once and finishes ResetPwdSuccessActivity. Setting countdownSeconds to -1
 * first keeps an already scheduled ResetSuccessCountdown run from opening the login screen again.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class ResetSuccessLoginListener extends BaseTask {
	
	final ResetPwdSuccessActivity activity;
	
	ResetSuccessLoginListener(ResetPwdSuccessActivity activity) {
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
