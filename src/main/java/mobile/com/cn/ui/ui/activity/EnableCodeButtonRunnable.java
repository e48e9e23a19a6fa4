/*
 * Run on the UI thread after a code is sent: it shows the pressed button style, disables the
 * button and starts CountdownRunnable after a one-second delay.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.R;

class EnableCodeButtonRunnable implements Runnable {
    final GetCodeHandler handler;

    EnableCodeButtonRunnable(GetCodeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.activity.getCodeButton.setBackgroundResource(R.drawable.shape_getcode_btn_code_press);
        this.handler.activity.getCodeButton.setEnabled(false);
        this.handler.activity.countdownHandler.postDelayed(this.handler.activity.countdownRunnable, 1000L);
    }
}
