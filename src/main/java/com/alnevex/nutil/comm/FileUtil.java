package com.alnevex.nutil.comm;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtil {

	/**
	 * 删除文件或文件夹(含其内容)
	 *
	 * @return true when nothing is left at the path.
	 */
	public static boolean delete(File file) {
		if (!file.exists()) {
			return true;
		}
		// listFiles returns null for a plain file, so only folders recurse.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		// A folder can be deleted only once its contents are gone.
		return file.delete();
	}
}
