/*
 * Installed as LocationHelper's callback by start; MapStore.setMap runs before the wrapped
 * callback, and a null wrapped callback is skipped.
 */
package mobile.com.cn.ui.map;

import mobile.com.cn.ui.appdata.MapStore;

/**
 * 将定位信息保存到MapStore并转发给回调
 */
class LocationForwarder implements LocationCallback {
	
    final LocationHelper owner;
	
	private final LocationCallback callback;
	
	LocationForwarder(LocationHelper owner, LocationCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
    public void onLocated(MyLocation location) {
        
	    MapStore.setMap(location);
        
        if (callback != null) {
            callback.onLocated(location);
        }
    }
}
