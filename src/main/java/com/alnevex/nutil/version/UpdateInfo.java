/*
 * Data for an available version, read when comparing versions and when naming the downloaded
 * package.
 */
package com.alnevex.nutil.version;

/**
 * 新版本信息
 */
public class UpdateInfo {
	/** 版本代码 */
	public int versionCode = 0;
	/** 版本名 */
	public String versionName = "";
	/** 下载地址 */
	public String downloadUrl = "";
	/** 新版本描述 */
	public String releaseNotes;
	/** 强制更新 */
	public boolean forceUpdate = false;
	
	/**
	 * Prefix of the cached package name; buildApkCacheName appends the version to it.
	 */
	public String apkName = "";

}
