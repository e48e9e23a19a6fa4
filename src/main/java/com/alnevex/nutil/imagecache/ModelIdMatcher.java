/*
 * List of cache records in which a record matches a key when its ID equals that key; the manager
 * uses it to find records by URL digest.
 */
package com.alnevex.nutil.imagecache;

import com.alnevex.nutil.base.FilterableList;

class ModelIdMatcher extends FilterableList<ImageCacheModel, String> {

	final ImageCacheManager manager;
	
	ModelIdMatcher(ImageCacheManager manager) {
		this.manager = manager;
	}
	
	@Override
	protected boolean matches(ImageCacheModel p1, String p2) {
		return p1.ID.equals(p2);
	}

}
