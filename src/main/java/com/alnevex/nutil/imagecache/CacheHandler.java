/*
 * Runs on the main looper and turns each message with what 1 into one call to
 * ImageCacheManager.processQueue, so queue work posted from any thread is handled on the main
 * thread.
 */
package com.alnevex.nutil.imagecache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CacheHandler extends Handler {
	
	final ImageCacheManager manager;
	
	CacheHandler(ImageCacheManager m){
		super(Looper.getMainLooper());
		manager = m;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch( msg.what ){

			case 1:
				manager.processQueue();
				break;
				
		}
		
	}
}
