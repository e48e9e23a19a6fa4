/*
 * Close-area handler for DialogTask's confirm dialog; it cancels the dialog and reports nothing to
 * the ConfirmListener.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final DialogTask owner;
	private final AlertDialog dialog;
	
	CancelClickListener(DialogTask task, AlertDialog dialog2){
		owner=task;
		this.dialog=dialog2;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
