/*
 * One tick of the get-code button countdown. It reschedules itself on handler8 every second until
 * secondsLeft reaches zero, then restores the button.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.R;

class CountdownTask implements Runnable {

	final BindGetcodeActivity activity;

	CountdownTask(BindGetcodeActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		if (this.activity.secondsLeft > 0) {
			// The next tick is queued before the decrement, so from 60 the button shows 59秒 at
			// once, and the tick that finds 0 resets to 60 without rescheduling.
			this.activity.handler8.postDelayed(this, 1000);
			
			--this.activity.secondsLeft;
			this.activity.getCodeButton.setEnabled(false);
			this.activity.getCodeButton.setText(this.activity.secondsLeft + "秒");
		} else {
			this.activity.countdownLayout.setVisibility(View.GONE);
			this.activity.getCodeButton.setBackgroundResource(R.drawable.shape_getcode_btn_code);
			this.activity.secondsLeft = 60;
			this.activity.getCodeButton.setEnabled(true);
			this.activity.getCodeButton.setText("获取验证码");
		}
	}
}
