/*
 * Base class for callers of the image cache. As a DownloadListener it receives download events; it
 * gets the decoded bitmap through onLoaded and, for scaled requests, a scaled copy through
 * onScaled. Setting saveToCache to false makes the manager delete the database row after delivery,
 * and cancelled is copied into the downloader when a load starts.
 */
package com.alnevex.nutil.imagecache;

import android.graphics.Bitmap;

import com.alnevex.nutil.download.DownloadListener;

public abstract class ImageLoadCallback extends DownloadListener {

	private boolean saveToCache = true;
	private boolean cancelled = false;
	
	public abstract void onLoaded(Bitmap bitmap, String url);
	public void onScaled(float zoom, Bitmap scaledBitmap){};
	
	public void setSaveToCache(boolean saveToCache) {
		this.saveToCache = saveToCache;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
	
	public boolean isSaveToCache() {
		return saveToCache;
	}
	
}
