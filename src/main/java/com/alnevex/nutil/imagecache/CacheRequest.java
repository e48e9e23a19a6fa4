/*
 * Holds one caller's image request: the URL, whether a scaled copy is wanted, the scale factor and
 * the callback to notify.
 */
package com.alnevex.nutil.imagecache;

public class CacheRequest {
	
	public String url;
	public boolean scaled;
	public float zoom;
	public ImageLoadCallback callback;

	final ImageCacheManager manager;
	public CacheRequest(ImageCacheManager m) {
		manager = m;
	}
	
}
