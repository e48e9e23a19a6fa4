/*
 * Counts down on RegisterSuccessActivity. It shows the remaining seconds underlined in
 * countdownTextView and reposts itself every second. When the counter is exactly zero, it opens
 * LoginActivity with successPhone as "phone_number" and finishes.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.graphics.Paint;

/**
 * 用于实现倒计时
 */
class SuccessCountdown implements Runnable {
	
	final RegisterSuccessActivity activity;
	
	SuccessCountdown(RegisterSuccessActivity activity) {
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
            intent.putExtra("phone_number", activity.successPhone);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
