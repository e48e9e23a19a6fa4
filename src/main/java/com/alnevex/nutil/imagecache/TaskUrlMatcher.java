/*
 * List of waiting requests in which a request matches a key when its URL equals that string; the
 * manager uses it to find or drop all requests for one URL.
 */
package com.alnevex.nutil.imagecache;

import com.alnevex.nutil.base.FilterableList;

class TaskUrlMatcher extends FilterableList<CacheRequest, String> {

	final ImageCacheManager manager;
	
	TaskUrlMatcher(ImageCacheManager manager) {
		this.manager = manager;
	}
	
	@Override
	protected boolean matches(CacheRequest p1, String p2) {
		return p1.url.equals(p2);
	}

}
