/*
 * Run on the UI thread after a passed check: opens ResetPwdActivity and closes the code screen.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;

class OpenResetPwdRunnable implements Runnable {
    final CheckCodeHandler handler;

    OpenResetPwdRunnable(CheckCodeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Zero makes the next countdown tick stop rescheduling.
        this.handler.activity.countdownSeconds = 0;
        Intent intent = new Intent(this.handler.activity, ResetPwdActivity.class);
        // "code" carries phoneNumber and "phone" carries verifyCode, which SubmitCodeClick filled
        // from the code field and the phone field respectively.
        intent.putExtra("code", this.handler.activity.phoneNumber);
        intent.putExtra("phone", this.handler.activity.verifyCode);
        this.handler.activity.startActivity(intent);
        this.handler.activity.finish();
    }
}
