package com.alnevex.nutil.base;

import android.os.Handler;
import android.os.Message;

/**
 * Runs posted ActivityTasks on the thread of the looper this handler was created on.
 */
class MainHandler extends Handler {
	
	final BaseActivity activity;
	
	MainHandler(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Messages without a task are ignored; an exception from perform is passed to the task's
		// onError instead of escaping.
		if (msg.obj != null) {
			ActivityTask task = (ActivityTask) msg.obj;
			try {
				task.perform(activity);
			} catch (Exception e) {
				task.onError(activity, e.getMessage(), e);
			}
		}
	}

}
