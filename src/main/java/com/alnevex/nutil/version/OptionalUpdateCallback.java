/*
 * Confirm listener for the optional update prompt: confirming starts the package download and
 * passes the info's forceUpdate flag, while declining does nothing.
 */
package com.alnevex.nutil.version;

import com.alnevex.nutil.base.listener.ConfirmListener;

class OptionalUpdateCallback implements ConfirmListener {
	
	private final UpdateInfo info;

	final VersionUpdateManager manager;
	
	OptionalUpdateCallback(VersionUpdateManager manager, UpdateInfo info) {
		this.manager = manager;
		this.info = info;
	}

	@Override
	public void onConfirm() {
		manager.handleUpdate(info, info.forceUpdate);
	}

	@Override
	public void onCancel() {
	}

}
