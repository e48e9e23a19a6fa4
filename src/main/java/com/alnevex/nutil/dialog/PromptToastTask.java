/*
 * Shows a short toast on the activity, creating the shared toast in PromptDialogs on first use and
 * afterwards only swapping its text before showing it again.
 */
package com.alnevex.nutil.dialog;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class PromptToastTask extends ActivityTask {


	final PromptDialogs owner;
	private final String message;
	
	PromptToastTask(PromptDialogs dialogs, String message){
		this.owner=dialogs;
		this.message=message;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		if (owner.toast == null) {
			owner.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
		} else {
			owner.toast.setText(message);
		}
		owner.toast.show();
	}

}
