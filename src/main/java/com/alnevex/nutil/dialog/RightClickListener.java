/*
 * Right-button handler for DialogTask's confirm dialog; it calls onCancel while the dialog is
 * still open and then cancels it, and without a listener it only closes the dialog.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.alnevex.nutil.base.listener.ConfirmListener;

class RightClickListener implements View.OnClickListener {

	final DialogTask owner;
	private final ConfirmListener listener;
	private final AlertDialog dialog;
	
	RightClickListener(DialogTask task,ConfirmListener listener,AlertDialog dialog2){
		owner=task;
		this.listener=listener;
		this.dialog=dialog2;
	}
	
	@Override
	public void onClick(View v) {
		if (this.listener != null) {
			this.listener.onCancel();
		}
		dialog.cancel();
	}

}
