/*
 * Result callback that CollectClickListener passes to the add-collection call; on success it posts
 * empty message 34 to the route activity's uiHandler.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.ResultCallback;

/**
 * 在未收藏状态下成功添加收藏的回调
 */
class CollectionCheckFailCallback implements ResultCallback<Object> {
	final BusRouteListeners listeners;

	CollectionCheckFailCallback(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onSuccess(Object result) {
		listeners.activity.uiHandler.sendEmptyMessage(34);
	}
}
