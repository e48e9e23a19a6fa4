/*
 * Runs the resend countdown on the get-code button. It reposts itself every second on
 * countdownHandler while countdownSeconds is positive, and restores the button and resets the
 * counter to 60 once it reaches zero.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.R;

/**
 * 用于实现获取验证码的倒计时
 */
class GetCodeCountdown implements Runnable {
	
	final RegisterGetCodeActivity activity;
	
	GetCodeCountdown(RegisterGetCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        if (activity.countdownSeconds > 0) {
            // Reposting comes before the decrement. A run at 1 therefore shows "0秒" and schedules
            // one last run, which then takes the reset branch.
            activity.countdownHandler.postDelayed(this, 1000);
            activity.countdownSeconds--;
            activity.getCodeButton.setEnabled(false);
            activity.getCodeButton.setText(activity.countdownSeconds + "秒");
        } else {
            activity.getCodeButton.setBackgroundResource(R.drawable.shape_getcode_btn_code);
            activity.countdownSeconds = 60;
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setText("获取验证码");
        }
    }
}
