/*
 * Cancel-button handler for the download dialog; it cancels whichever download dialog
 * PromptDialogs holds at click time, then calls onButtonClick if a listener was given.
 */
package com.alnevex.nutil.dialog;

import android.view.View;

import com.alnevex.nutil.base.listener.DialogListener;

class DownloadCancelListener implements View.OnClickListener {

	final DownloadTask owner;
	private final DialogListener listener;
	DownloadCancelListener(DownloadTask task,DialogListener listener){
		owner=task;
		this.listener=listener;
	}
	
	@Override
	public void onClick(View v) {
		owner.owner.downloadDialog.cancel();
		if (this.listener != null) {
			this.listener.onButtonClick();
		}

	}

}
