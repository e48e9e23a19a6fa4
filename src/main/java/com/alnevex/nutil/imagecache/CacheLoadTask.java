/*
 * Worker job for an image already cached on disk: if the record's file still exists, it delivers
 * the image to every request waiting on the URL and then posts message 1 so the manager takes the
 * next queued request.
 */
package com.alnevex.nutil.imagecache;

import java.io.File;

class CacheLoadTask implements Runnable {

	final ImageCacheManager manager;
	private final String url;
	private final ImageCacheModel model;
	private final boolean scaleRequested;
	private final float zoom;
	
	CacheLoadTask(ImageCacheManager manager, ImageCacheModel model, String url, boolean scaled, float zoom) {
		super();
		this.manager = manager;
		this.model = model;
		this.url = url;
		scaleRequested = scaled;
		this.zoom = zoom;
	}

	@Override
	public void run() {
		
		File f = new File(model.ImagePath);
		// If the file has gone, nothing is delivered and no message is posted.
		if( f.exists() ){
			manager.notifyCallbacks(model, url, scaleRequested, zoom);
			manager.handler.sendEmptyMessage(1);
		}
		
	}

}
