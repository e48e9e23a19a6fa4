/*
 * Routes a click on the right confirm-dialog button to the caller's ConfirmListener as a
 * cancellation.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.alnevex.nutil.base.listener.ConfirmListener;

/**
 * Calls onCancel first and cancels the dialog afterwards.
 */
class AnalyticsRightClickListener implements View.OnClickListener {

	final AnalyticsDialogTask owner;
	private final ConfirmListener listener;
	private final AlertDialog dialog;
	
	AnalyticsRightClickListener(AnalyticsDialogTask task,ConfirmListener listener,AlertDialog dialog2){
		owner=task;
		this.listener=listener;
		this.dialog=dialog2;
	}
	
	@Override
	public void onClick(View v) {
		// The listener is optional; with null the button only closes the dialog, and otherwise
		// onCancel runs while the dialog is still open.
		if (this.listener != null) {
			this.listener.onCancel();
		}
		dialog.cancel();
	}

}
