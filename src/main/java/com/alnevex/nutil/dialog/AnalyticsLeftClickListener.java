/*
 * Routes a click on the left confirm-dialog button to the caller's ConfirmListener as a
 * confirmation.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.alnevex.nutil.base.listener.ConfirmListener;

/**
 * Cancels the dialog first and then calls onConfirm.
 */
class AnalyticsLeftClickListener  implements View.OnClickListener{

	final AnalyticsDialogTask owner;
	private final AlertDialog dialog;
	private final ConfirmListener listener;
	
	AnalyticsLeftClickListener(AnalyticsDialogTask task, AlertDialog dialog2,ConfirmListener listener){
		owner=task;
		this.dialog=dialog2;
		this.listener=listener;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
		// The listener is optional; with null the button only closes the dialog.
		if (this.listener != null) {
			this.listener.onConfirm();
		}

	}

}
