/*
 * Button handler for a MessageTask dialog; cancelling the dialog also leads to
 * MessageDismissListener running, and onButtonClick is then called if a listener was given.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.alnevex.nutil.base.listener.DialogListener;

class MessageButtonListener implements View.OnClickListener{

	final MessageTask owner;
	private final AlertDialog dialog;
	private final DialogListener listener;
	
	MessageButtonListener(MessageTask task, AlertDialog dialog2,DialogListener listener){
		owner=task;
		this.dialog=dialog2;
		this.listener=listener;
	}
	
	@Override
	public void onClick(View v) {
		 dialog.cancel();
         if (this.listener != null) {
             this.listener.onButtonClick();
         }
	}

}
