/*
 * Compares the installed version name with an UpdateInfo and shows either a forced or an optional
 * update dialog. On confirmation it downloads the package through FileDownloader, with an
 * ApkDownloadCallback handling the result. Package names are built the same way for downloading
 * and for cleanup, so a leftover package named for the running version can be found and deleted.
 */
package com.alnevex.nutil.version;

import android.content.Context;

import com.alnevex.nutil.AppUtil;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.PromptDialogs;
import com.alnevex.nutil.download.DownloadPathResolver;
import com.alnevex.nutil.download.FileDownloader;
import com.alnevex.nutil.stack.AppExitManager;

import java.io.File;

/**
 * 
 * 版本更新统一管理类 单例
 */
public class VersionUpdateManager {
	
	private static VersionUpdateManager instance;
	
	private boolean updating = false;
	
	/**
	 * Creates the instance on the first call and returns the same one after that.
	 */
	public static VersionUpdateManager getInstance(){
		if( instance == null ) instance = new VersionUpdateManager();
		return instance;
	}
	
	/**
	 * Downloads for the activity currently on top, as reported by AppExitManager. forceUpdate is
	 * passed on so the progress dialog can exit the app when a forced download is not finished.
	 */
	void handleUpdate(final UpdateInfo info, final boolean forceUpdate){
		
		final BaseActivity activity = AppExitManager.getInstance().getCurrentActivity();
		
		String apkName = buildApkCacheName(info.apkName, info.versionName);
		final FileDownloader dl = new FileDownloader(info.downloadUrl, apkName, activity);
		
		dl.start( new ApkDownloadCallback(this, activity, dl, forceUpdate) );
		
	}
	
	public String buildApkCacheName(String apkName, String ver){
		// There is no separator between name and version: apkName "app" with version "1.2" gives
		// GCIAPK/app1.2.
		return "GCIAPK/" + apkName + ver;
	}

	public boolean isUpdateRequired(Context context, UpdateInfo info) {
		boolean flag = false;
		// Any difference in version name, not only a higher one, counts as requiring an update.
		if (! AppUtil.getVersion(context).equals(info.versionName))
			flag = true;
		
		if( flag ){
			// 删除当前版本遗留的安装包
			String n = buildApkCacheName(info.apkName, AppUtil.getVersion(context));
			n = DownloadPathResolver.getPath(context, n);
			File old = new File(n + ".apk");
			if( old.exists() ) old.delete();
		}
		return flag;
	}
	
	public boolean promptUpdate(BaseActivity activity, UpdateInfo info){
		
		boolean result = isUpdateRequired(activity, info);
		
		if( result ){
			
			// A forced update shows a message with a single button; an optional one shows the
			// release notes with update and later buttons.
			if( info.forceUpdate ){
				
				PromptDialogs.getInstance().showMessage("提示", "需要更新版本", true, new ForceUpdateCallback(this, info), activity, "立即更新");
				
			}else{
				
				PromptDialogs.getInstance().showConfirm(
					"新版本",
					info.releaseNotes,
					new String[]{"立即更新", "暂不更新"},
					true,
					new OptionalUpdateCallback(this, info),
					activity
				);
				
			}
		}
		
		return result;
		
	}
}
