package com.alnevex.nutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 应用信息与安装
 */
public class AppUtil {

	/**
	 * Application context, set by gci.com.cn.ui.JniClient when it is created.
	 */
	public static Context mcontext;

	/**
	 * 当前版本名称 (versionName); "" when it cannot be read.
	 */
	public static String getVersion(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			// versionName is null when the manifest sets none, so callers always get a string.
			return name == null ? "" : name;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 安装apk
	 */
	public static void installApk(Context context, File apk) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The context may be an application context, and starting an activity from outside an
		// Activity requires FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
