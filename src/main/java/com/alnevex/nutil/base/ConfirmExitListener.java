package com.alnevex.nutil.base;

import com.alnevex.nutil.base.listener.ConfirmListener;
import com.alnevex.nutil.stack.AppExitManager;

import java.util.List;

/**
 * On confirm, closes all registered activities and then kills the process.
 */
class ConfirmExitListener implements ConfirmListener {
	
	final BaseActivity activity;
	
	ConfirmExitListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm() {
		AppExitManager.getInstance().finishAllExcept((List) null);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public void onCancel() {}

}
