/*
 * Click handler for the close area of the AnalyticsDialogTask dialog; it cancels the dialog
 * without calling the ConfirmListener.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.View;

class AnalyticsCancelClickListener implements View.OnClickListener {

	final AnalyticsDialogTask owner;
	private final AlertDialog dialog;
	
	AnalyticsCancelClickListener(AnalyticsDialogTask task, AlertDialog dialog2){
		owner=task;
		this.dialog=dialog2;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}

}
