package com.alnevex.nutil.download;

/**
 * 下载回调, called on the download thread. Every method does nothing unless overridden.
 */
public abstract class DownloadListener {

	/**
	 * @param path absolute path the file is written to
	 */
	public void onStart(String url, String path) {
	}

	/**
	 * @param progress 0 to 100
	 */
	public void onProgress(int progress) {
	}

	/**
	 * The download is complete when targetSize equals actualSize.
	 *
	 * @param targetSize length announced by the server (the bytes read when it announced none)
	 * @param actualSize bytes written
	 */
	public void onComplete(String url, String path, long targetSize, long actualSize) {
	}

	/**
	 * Called instead of onComplete, after the partial file has been deleted.
	 */
	public void onError(String url, String msg) {
	}
}
