/*
 * Counts down on ResetPwdSuccessActivity. It reposts itself every second while countdownSeconds is
 * positive, showing the remaining seconds underlined, and opens LoginActivity and finishes once
 * the counter is exactly zero.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.graphics.Paint;

class ResetSuccessCountdown implements Runnable {

	final ResetPwdSuccessActivity activity;
	
	ResetSuccessCountdown(ResetPwdSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        if (activity.countdownSeconds > 0) {
            activity.countdownHandler.postDelayed(this, 1000);
            activity.countdownSeconds--;
         // 下划线样式
            activity.countdownTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); 
            // 抗锯齿
            activity.countdownTextView.getPaint().setAntiAlias(true);  
            activity.countdownTextView.setText(activity.countdownSeconds+"");
        } else if (activity.countdownSeconds == 0){
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
