/*
 * Handles the end of a download on the handler's thread. It removes the service's ongoing
 * notification and tells the progress listener the download is over. It then branches on msg.what:
 * 1 opens the system package installer on the saved APK, while 0, 2 and any other code delete the
 * download folder, with 0 and 2 also showing a short toast. Every branch resets the static
 * cancelled flag so the next download starts uncancelled.
 */
package com.alnevex.nutil.version;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alnevex.nutil.comm.FileUtil;
import com.alnevex.nutil.comm.StorageHelper;

class UpdateHandler extends Handler {
	
	final VersionUpdateService service;
	
	UpdateHandler(VersionUpdateService s){
		service = s;
	}
	
	@SuppressLint("InlinedApi")
	@Override
	public void handleMessage(Message msg) {
		// 下载结束（完成、失败或取消），移除正在下载的通知
		service.notificationManager.cancel(service.notificationId);
		if (service.progressListener != null)
			service.progressListener.onFinished();

		switch (msg.what) {
		// 文件下载完成
		case 1:
			// After a cancel, downloadFile keeps reading but stops writing, so the APK is
			// incomplete; the folder is deleted instead of installing it.
			if (VersionUpdateService.cancelled) {
				FileUtil.delete(VersionUpdateService.downloadDir);
				VersionUpdateService.cancelled = false;
				return;
			}

			StorageHelper.getInstance(service).addPath(VersionUpdateService.downloadDirPath);

			VersionUpdateService.cancelled = false;
			Intent installIntent = new Intent(Intent.ACTION_VIEW);
			installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri uri = Uri.fromFile(VersionUpdateService.apkFile);
			installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
			service.startActivity(installIntent);
			break;
		case 0:
			VersionUpdateService.cancelled = false;
			FileUtil.delete(VersionUpdateService.downloadDir);
			Toast.makeText(service, "下载失败", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			VersionUpdateService.cancelled = false;
			FileUtil.delete(VersionUpdateService.downloadDir);
			Toast.makeText(service,  "下载的文件大小有异常", Toast.LENGTH_SHORT).show();
			break;
		default:
			VersionUpdateService.cancelled = false;
			FileUtil.delete(VersionUpdateService.downloadDir);
			break;
		}
	};
	
}
