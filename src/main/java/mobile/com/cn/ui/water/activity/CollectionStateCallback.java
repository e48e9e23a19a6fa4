/*
 * Result callback that ignores the result and posts an empty message, what 34, to the route
 * activity's mainHandler. onComplete does nothing.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Message;

import mobile.com.cn.ui.ResultCallback;

class CollectionStateCallback implements ResultCallback {

	final RouteListenerHolder routeHolder;
	
	CollectionStateCallback(RouteListenerHolder activity) {
		this.routeHolder = activity;
	}

    @Override
    public void onSuccess(Object result) {
        Message msg = new Message();
        msg.what = 34;
        routeHolder.activity.mainHandler.sendMessage(msg);
    }
    
    @Override
    public void onComplete() {}
}
