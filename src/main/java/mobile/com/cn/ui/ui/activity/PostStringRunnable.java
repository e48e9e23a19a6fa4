/*
 * Runnable that, when run, shows its text as a short toast using the activity's application
 * context.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

class PostStringRunnable implements Runnable {
	final AppActivity activity;
	private final String text;

	PostStringRunnable(AppActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void run() {
		Toast.makeText(activity.getApplicationContext(), text,
				Toast.LENGTH_SHORT).show();
	}
}
