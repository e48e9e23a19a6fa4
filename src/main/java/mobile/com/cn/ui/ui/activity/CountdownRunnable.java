/*
 * Drives the once-a-second countdown on the get-code button, rescheduling itself on
 * countdownHandler while countdownSeconds is above zero.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.R;

class CountdownRunnable implements Runnable {
    final ForgetPwdGetCodeActivity activity;

    CountdownRunnable(ForgetPwdGetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // From 60, the first tick shows "59秒" with the button disabled; the tick that finds 0
        // stops rescheduling, resets to 60 and re-enables the "获取验证码" button.
        if(this.activity.countdownSeconds > 0) {
            this.activity.countdownHandler.postDelayed(this, 1000L);
            ForgetPwdGetCodeActivity target = this.activity;
            --target.countdownSeconds;
            this.activity.getCodeButton.setEnabled(false);
            this.activity.getCodeButton.setText(this.activity.countdownSeconds + "秒");
        } else {
            this.activity.getCodeButton.setBackgroundResource(R.drawable.shape_getcode_btn_code);
            this.activity.countdownSeconds = 60;
            this.activity.getCodeButton.setEnabled(true);
            this.activity.getCodeButton.setText("获取验证码");
        }

    }
}
