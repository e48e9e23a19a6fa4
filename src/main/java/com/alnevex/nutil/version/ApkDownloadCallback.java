/*
 * Tracks the download of an update package. It opens a progress dialog on start, updates it as
 * progress arrives, and closes it on completion or error. A download is complete when the sizes
 * match; the file is then renamed with an .apk suffix and passed to the installer, and downloaded
 * is set.
 */
package com.alnevex.nutil.version;

import com.alnevex.nutil.AppUtil;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.PromptDialogs;
import com.alnevex.nutil.download.DownloadListener;
import com.alnevex.nutil.download.FileDownloader;
import com.alnevex.nutil.stack.AppExitManager;

import java.io.File;

class ApkDownloadCallback extends DownloadListener {

	final VersionUpdateManager manager;
	private final FileDownloader downloader;
	private final BaseActivity activity;
	private final boolean showOnFail;
	/**
	 * Read by DownloadRetryCallback to decide whether confirming should exit the app.
	 */
	boolean downloaded = false;
	
	ApkDownloadCallback(VersionUpdateManager manager, BaseActivity a, FileDownloader d, boolean showOnFail) {
		this.manager = manager;
		activity = a;
		downloader = d;
		this.showOnFail = showOnFail;
	}

	@Override
	public void onProgress(int progress) {
		PromptDialogs.getInstance().updateProgress(activity, progress);
	}

	@Override
	public void onStart(String url, String saveTo) {
		PromptDialogs.getInstance().showDownload(AppExitManager.getInstance().getCurrentActivity(), "正在下载新版本", "", new DownloadRetryCallback(this, downloader, activity, showOnFail));
	}

	@Override
	public void onComplete(String url, String saveTo, long targetSize, long actualSize) {
		if( targetSize == actualSize ){
			downloaded = true;
			File old = new File(saveTo);
			File apk = new File(saveTo + ".apk");
			// The installer gets the renamed file; for example, .../app1.2 becomes .../app1.2.apk,
			// the same name isUpdateRequired deletes later.
			old.renameTo(apk);
			AppUtil.installApk(activity, apk);
		}
		
		PromptDialogs.getInstance().dismissDownload(activity);
	}

	@Override
	public void onError(String url, String msg) {
		PromptDialogs.getInstance().dismissDownload(activity);
	}

}
