/*
 * Runnable that shows a toast from a string resource id and a duration, using the application
 * context of the given activity. It is meant for posting to the UI thread.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

class ToastRunnable implements Runnable {
	private final int resId;
	private final int duration;
	final AppActivity activity;

	ToastRunnable(AppActivity activity, int resId, int duration) {
		this.activity = activity;
		this.resId = resId;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getApplicationContext(), resId, duration)
				.show();
	}
}
