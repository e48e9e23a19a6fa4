/*
 * Runs on the main looper and closes the dialog carried by a DialogEntry when its delayed message
 * arrives, skipping it if it is absent or no longer showing.
 */
package com.alnevex.nutil.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DismissHandler extends Handler{

	final PromptDialogs owner ;
	
	DismissHandler(PromptDialogs dialogs,Looper mainLooper){
		super(mainLooper);
		owner=dialogs;
	}
	
	@Override
	public void handleMessage(Message msg) {
		DialogEntry entry = (DialogEntry)msg.obj;
		if(entry.dialog != null){
			if(entry.dialog.isShowing()){
				entry.dialog.dismiss();
			}
		}
	}
}
