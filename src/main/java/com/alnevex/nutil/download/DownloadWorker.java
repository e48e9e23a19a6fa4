/*
 * Downloads the FileDownloader's url on the calling thread into its path, overwriting any existing
 * file. It calls onStart first and onProgress whenever the whole percentage changes, then one of
 * onError or onComplete after the connection is closed. The cancelled flag is checked before
 * connecting and after each read. A cancel, a non-200 status or an exception deletes the partial
 * file.
 */
package com.alnevex.nutil.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one download of a FileDownloader.
 */
class DownloadWorker implements Runnable {

	final FileDownloader downloader;
	private final DownloadListener listener;

	DownloadWorker(FileDownloader downloader, DownloadListener listener) {
		this.downloader = downloader;
		this.listener = listener;
	}

	@Override
	public void run() {
		String url = downloader.url;
		File file = new File(downloader.path);
		listener.onStart(url, file.getAbsolutePath());
		HttpURLConnection con = null;
		long length = -1;
		long written = 0;
		String error = null;
		try {
			if (downloader.cancelled) {
				throw new IOException("下载已取消");
			}
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + con.getResponseCode());
			}
			length = con.getContentLength();
			file.getParentFile().mkdirs();
			InputStream in = con.getInputStream();
			OutputStream out = new FileOutputStream(file, false);
			try {
				byte[] buffer = new byte[4096];
				int percent = -1;
				int n;
				while ((n = in.read(buffer)) != -1) {
					if (downloader.cancelled) {
						throw new IOException("下载已取消");
					}
					out.write(buffer, 0, n);
					written += n;
					// Progress is reported only when the server sent a length. For example, 1500
					// of 4000 bytes gives 37, and a read ending at 1600 gives 40, so each value is
					// sent once.
					if (length > 0 && written * 100 / length != percent) {
						percent = (int) (written * 100 / length);
						listener.onProgress(percent);
					}
				}
			} finally {
				out.close();
				in.close();
			}
		} catch (Exception e) {
			file.delete();
			error = e.getMessage() == null ? e.toString() : e.getMessage();
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
		if (error != null) {
			listener.onError(url, error);
		} else {
			// Without a Content-Length (-1), the target size falls back to the bytes written, so
			// the sizes match and the download counts as complete.
			listener.onComplete(url, file.getAbsolutePath(), length >= 0 ? length : written, written);
		}
	}
}
