/*
 * Runs when a MessageTask dialog closes by any route, calling the listener's onDismiss and
 * withdrawing any pending auto-dismiss message for it.
 */
package com.alnevex.nutil.dialog;

import android.content.DialogInterface;

import com.alnevex.nutil.base.listener.DialogListener;

class MessageDismissListener implements DialogInterface.OnDismissListener{

	final MessageTask owner;
	private final DialogListener listener;
	
	MessageDismissListener(MessageTask task,DialogListener listener){
		owner=task;
		this.listener=listener;
     }
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		 if (this.listener != null) {
             this.listener.onDismiss();
         }
		 // Scheduled ids start at 1, so a messageId of 0 from an untimed dialog matches no
		 // scheduled message.
		 if(owner.owner.dismissHandler.hasMessages(owner.messageId)){
			 owner.owner.dismissHandler.removeMessages(owner.messageId);
		 }
		
	}

}
