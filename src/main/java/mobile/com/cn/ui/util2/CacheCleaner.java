/*
 * Wipes the files in the app's internal and external cache directories and removes all WebView
 * cookies. Every operation uses the Context passed at construction.
 */
package mobile.com.cn.ui.util2;

import android.content.Context;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alnevex.nutil.Logger;

import java.io.File;

public class CacheCleaner{
	
	private Context context;
	
	public CacheCleaner(Context context){
		this.context = context;
	}
	
	/**
	 * 删除目录下的文件
	 * @param directory
	 */
	private void clearDirectory(File directory) {  
        if (directory == null  || !directory.exists() || !directory.isDirectory())
        	return ;     
        
        // Only direct children are deleted. File.delete fails on a non-empty subdirectory, so
        // nested content and those folders remain, and failed deletes are ignored.
        for (File file : directory.listFiles()){ 
        	file.delete();
        }
    } 
	
	/**
	 * 清除内部缓存
	 */
    public void clearInternalCache(){ 
    	clearDirectory(this.context.getCacheDir());
    	Logger.debug("ClearCacheUtil", "Path:" + this.context.getCacheDir());
    }
    
    /**
     * 清除sd卡缓存
     */
    public void clearExternalCache(){  
    	// The external cache is touched only while external storage is mounted for reading and
    	// writing.
    	if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
    		clearDirectory(this.context.getExternalCacheDir()); 
    		Logger.debug("ClearCacheUtil", "Path:" + this.context.getExternalCacheDir());
    	}
    }
    
    /**
     * 清除cookie
     */
    public void clearCookies(){
    	// createInstance must run before CookieSyncManager.getInstance, which fails when no
    	// instance exists. sync then pushes the cookie removal to storage.
    	CookieSyncManager.createInstance(this.context);  
    	CookieManager.getInstance().removeAllCookie();  
    	CookieSyncManager.getInstance().sync();
    }
}
