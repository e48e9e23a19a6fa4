/*
 * Receives events from the download started for one image URL and passes them on to the caller's
 * callback. When the download completes, it records the file in the database and in the manager's
 * in-memory list, then serves every request waiting on that URL. On a size mismatch or an error it
 * drops those waiting requests instead. In each of these end cases it lowers the active count and
 * posts message 1 so the next queued request is taken.
 */
package com.alnevex.nutil.imagecache;

import android.util.Log;

import com.alnevex.nutil.download.DownloadListener;

class DownloadCallback extends DownloadListener {

	private final boolean scaleRequested;
	private final float zoom;
	private final String key;
	private final String url;
	private final ImageLoadCallback callback;
	final ImageCacheManager manager;

	DownloadCallback(ImageCacheManager manager, ImageLoadCallback c, String strUrl, String id, float z, boolean scaled) {
		this.manager = manager;
		callback = c;
		url = strUrl;
		key = id;
		zoom = z;
		scaleRequested = scaled;
	}

	@Override
	public void onProgress(int progress) {
		if (callback != null)
			callback.onProgress(progress);
	}

	@Override
	public void onStart(String url, String path) {
		manager.activeCount++;
		if (callback != null) callback.onStart(url, path);
	}

	@Override
	public void onComplete(String url, String path, long targetSize, long actualSize) {
		// A download counts as good only when the bytes received equal the expected size.
		if( targetSize == actualSize ){
			ImageCacheModel m = new ImageCacheModel();
			m.ID = key;
			m.ImagePath = path;
			m.Zoom = zoom;
			
			ImageDatabase.getInstance(manager.context).insert(m);
			manager.modelCache.add(m);
			// Uses the URL stored in this object, not the url parameter, to find the waiting
			// requests.
			manager.notifyCallbacks(m, this.url, scaleRequested, zoom);
			Log.e("t", url);
		} else {
			Log.e("Tag", "文件大小不一致");
			if (callback != null) callback.onError(url, "文件大小不一致");
			synchronized( manager.lock ){
				manager.taskCache.removeAllMatches(this.url);
			}
		}

		// Balances the increment made in onStart.
		manager.activeCount--;
		
		manager.handler.sendEmptyMessage(1);
	}

	@Override
	public void onError(String url, String msg) {
		if (callback != null) callback.onError(url, msg);
		manager.activeCount--;
		synchronized( manager.lock ){
			manager.taskCache.removeAllMatches(this.url);
		}
		manager.handler.sendEmptyMessage(1);
	}
	
}
