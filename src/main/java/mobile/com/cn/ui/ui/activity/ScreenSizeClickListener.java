/*
 * Click listener that shows the device's smallest screen width in dp as a short toast, for example
 * "360".
 */
package mobile.com.cn.ui.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

class ScreenSizeClickListener implements View.OnClickListener {
	final MainActivityListeners listeners;
	
	ScreenSizeClickListener(MainActivityListeners listeners) {
		this.listeners = listeners;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// smallestScreenWidthDp exists only on newer API levels, which the NewApi suppression
		// covers.
		int width = listeners.activity.getResources().getConfiguration().smallestScreenWidthDp;
		Toast.makeText(listeners.activity, new StringBuilder().append(width).toString(), Toast.LENGTH_SHORT).show();
	}
	
}
