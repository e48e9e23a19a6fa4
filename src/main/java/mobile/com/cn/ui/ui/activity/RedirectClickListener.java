/*
 * On a tap, it acts on countValue: -1 starts the countdown and moves to 0, 0 sets finished, and 1
 * opens the main screen and closes this one.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class RedirectClickListener extends BaseTask {

	final BindPhoneSucActivity activity;

	RedirectClickListener(BindPhoneSucActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onThrottledClick(boolean isContinuousClick, View v) {
			switch (this.activity.countValue) {
				case -1:
					this.activity.startCountdown();
					this.activity.countValue=0;
					break;
				case 0:
					this.activity.finished=true;
					break;
				case 1:
					// countMax becomes -1, so a pending countdown tick matches neither of its
					// branches and stops.
					this.activity.countMax=-1;
					Intent intent = new Intent(this.activity, MainActivity.class);
					this.activity.startActivity(intent);
					this.activity.finish();
					break;
			}
	}
}
