/*
 * Opens the code-binding screen on tap; the phone-binding screen is not finished, so it stays
 * underneath.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class OpenBindGetcodeListener extends BaseTask {
	
	final BindingPhoneListeners owner;

	OpenBindGetcodeListener(BindingPhoneListeners owner) {
		this.owner=owner;
	}

	@Override
	public void onThrottledClick(boolean isContinuousClick, View v) {
		Intent intentRegister = new Intent(this.owner.activity, BindGetcodeActivity.class);
		this.owner.activity.startActivity(intentRegister);
	}
}
