package com.alnevex.nutil.download;

import android.content.Context;

/**
 * 文件下载: downloads url over HTTP on its own thread into the app's storage at relativePath
 * (see DownloadPathResolver) and reports to the listener on that thread.
 */
public class FileDownloader {

	final String url;
	final String path;
	/**
	 * volatile, so the worker thread sees a cancel from another thread.
	 */
	volatile boolean cancelled = false;

	public FileDownloader(String url, String relativePath, Context context) {
		this.url = url;
		this.path = DownloadPathResolver.getPath(context, relativePath);
	}

	/**
	 * Starts the download; each call starts a new one.
	 */
	public void start(DownloadListener listener) {
		// start does not clear cancelled, so after cancel every new start fails at once.
		new Thread(new DownloadWorker(this, listener)).start();
	}

	/**
	 * 取消下载: the download stops and reports onError.
	 */
	public void cancel() {
		cancelled = true;
	}

	public void setCancelled(boolean cancelled) {
		// Passing false lets a later start run after a cancel.
		this.cancelled = cancelled;
	}
}
