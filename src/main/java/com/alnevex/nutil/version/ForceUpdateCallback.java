/*
 * Dialog callback for a forced update: confirming starts the package download with the info's
 * forceUpdate flag, and cancelling does nothing.
 */
package com.alnevex.nutil.version;

import com.alnevex.nutil.base.listener.DialogCallback;

class ForceUpdateCallback extends DialogCallback {

	final VersionUpdateManager manager;
	private final UpdateInfo info;

	ForceUpdateCallback(VersionUpdateManager manager, UpdateInfo info) {
		this.manager = manager;
		this.info = info;
	}

	@Override
	public void onConfirm() {
		manager.handleUpdate(info, info.forceUpdate);
	}

	@Override
	public void onCancel() {}
}
