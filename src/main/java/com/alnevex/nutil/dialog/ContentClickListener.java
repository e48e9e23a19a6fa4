/*
 * Forwards taps on the message text of a MessageTask dialog to the listener's onContentClick; the
 * dialog stays open, and with a null listener the tap does nothing.
 */
package com.alnevex.nutil.dialog;

import android.view.View;

import com.alnevex.nutil.base.listener.DialogListener;

class ContentClickListener implements View.OnClickListener {

	final MessageTask owner;
	private final DialogListener listener;
	ContentClickListener(MessageTask task,final DialogListener listener){
		owner=task;
		this.listener=listener;
	}
	
	@Override
	public void onClick(View v) {
		if (this.listener != null) {
			this.listener.onContentClick();
		}
	}

}
