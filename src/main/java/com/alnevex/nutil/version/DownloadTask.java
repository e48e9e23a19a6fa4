package com.alnevex.nutil.version;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Runs the download on a worker thread and reports through the handler: 1 for success, 2 when no
 * bytes were written, 0 on an exception.
 */
class DownloadTask implements Runnable {
	
	final VersionUpdateService service;

	private final Message message;
	private final Handler handler;
	
	DownloadTask(VersionUpdateService s, Message message, Handler handler){
		service = s;
		this.message = message;
		this.handler = handler;
	}
	
	@Override
	public void run() {

		try {
			long downloadSize = service.downloadFile(service.url, VersionUpdateService.apkFile.toString());
			if (downloadSize > 0) {
				// 下载成功
				message.what = 1;
				handler.sendMessage(message);
			} else {
				// 下载失败
				message.what = 2;
				handler.sendMessage(message);
			}
		} catch (Exception e) {
			// 下载失败
			// 输出Log日志
			StringWriter errorTrace = new StringWriter();
			// Collects the stack trace and every cause into one log entry.
			PrintWriter pw = new PrintWriter(errorTrace);

			// Print stack trace for current exception
			e.printStackTrace(pw);

			// See if there has been a parent exception
			Throwable parent = e.getCause();
			while (parent != null) {
				// Print the parent
				parent.printStackTrace(pw);
				// Get the next parent
				parent = parent.getCause();
			}

			// Close the PrintWriter
			pw.close();
			Log.e("错", errorTrace.toString());
			message.what = 0;
			handler.sendMessage(message);
		}

	}

}
