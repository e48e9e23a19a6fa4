/*
 * When run, shows a toast with the stored message and duration using the application context of
 * the given AppActivity. Because the context is the application's, the toast does not depend on
 * the activity still being shown.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

class ToastRunnable2 implements Runnable {
	
	final AppActivity activity;
	
    private final String message;
    private final int duration;
    
    ToastRunnable2(AppActivity activity, String message, int duration) {
    	this.activity = activity;
    	this.message = message;
    	this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), message, duration).show();
    }
}
