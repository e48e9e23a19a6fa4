/*
 * Another name for DownloadPathResolver.getPath, returning the same absolute path for the same
 * context and relative path.
 */
package com.alnevex.nutil.download;

import android.content.Context;

/**
 * 文件保存路径, the same as DownloadPathResolver.getPath.
 */
public class FileStorage {

	public static String getFilePath(Context context, String relativePath) {
		return DownloadPathResolver.getPath(context, relativePath);
	}
}
