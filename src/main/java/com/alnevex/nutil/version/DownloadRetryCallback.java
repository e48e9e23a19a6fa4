/*
 * Handles the buttons of the download progress dialog. Cancel stops the downloader and closes the
 * dialog. Confirm exits the app only when the update is forced and the package has not finished
 * downloading; it reads that state from the owning ApkDownloadCallback.
 */
package com.alnevex.nutil.version;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.listener.DialogCallback;
import com.alnevex.nutil.dialog.PromptDialogs;
import com.alnevex.nutil.download.FileDownloader;
import com.alnevex.nutil.stack.AppExitManager;

class DownloadRetryCallback extends DialogCallback {

	final ApkDownloadCallback owner;
	private final FileDownloader downloader;
	private final BaseActivity activity;
	private final boolean showOnFail;

	DownloadRetryCallback(ApkDownloadCallback owner, FileDownloader d, BaseActivity a, boolean showOnFail) {
		this.owner = owner;
		downloader = d;
		activity = a;
		this.showOnFail = showOnFail;
	}

	@Override
	public void onConfirm() {
		// 强制更新且未下载完成时退出应用
		if( showOnFail && !owner.downloaded ){
			AppExitManager.getInstance().getCurrentActivity().confirmExit();
		}
	}

	@Override
	public void onCancel() {
		downloader.cancel();
		PromptDialogs.getInstance().dismissDownload(activity);
	}
}
