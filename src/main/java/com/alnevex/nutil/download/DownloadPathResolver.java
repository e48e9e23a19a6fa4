package com.alnevex.nutil.download;

import android.content.Context;

import java.io.File;

/**
 * 下载文件的保存路径: the app's external files folder, or its internal one when no external
 * storage is mounted.
 */
public class DownloadPathResolver {

	public static String getPath(Context context, String relativePath) {
		File root = context.getExternalFilesDir(null);
		// getExternalFilesDir returns null when external storage is not available.
		if (root == null) {
			root = context.getFilesDir();
		}
		// Folders in relativePath are not created here.
		return new File(root, relativePath).getAbsolutePath();
	}
}
