/*
 * Reports each dismissal of the download dialog, whether from its cancel button or from
 * PromptDialogs.dismissDownload, to the listener's onDismiss; a null listener is ignored.
 */
package com.alnevex.nutil.dialog;

import android.content.DialogInterface;

import com.alnevex.nutil.base.listener.DialogListener;

class DownloadDismissListener  implements DialogInterface.OnDismissListener {
	final DownloadTask owner;
	private final DialogListener listener;
	DownloadDismissListener(DownloadTask task, DialogListener listener){
		owner=task;
		this.listener=listener;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		 if (this.listener != null) {
             this.listener.onDismiss();
		 }

	}

}
