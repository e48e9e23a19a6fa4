package com.alnevex.nutil.dialog;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

/**
 * Shows a short toast on the UI thread, reusing one Toast held by the owner so repeated messages
 * replace the text rather than stacking toasts.
 */
class ToastTask extends ActivityTask {
	
	final Analytics owner;
	
	private final String message;
	
	ToastTask(Analytics owner, String message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		if (owner.toast == null)
			owner.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		else
			owner.toast.setText(message);

		owner.toast.show();
	}
	
}
