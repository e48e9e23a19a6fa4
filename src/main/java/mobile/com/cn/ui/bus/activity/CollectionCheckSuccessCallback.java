/*
 * Result callback that CollectClickListener passes to the delete-collection call; on success it
 * posts empty message 35 to the route activity's uiHandler.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.ResultCallback;

/**
 * 在已收藏状态下成功删除收藏的回调
 */
class CollectionCheckSuccessCallback implements ResultCallback<Object> {
	final BusRouteListeners listeners;

	CollectionCheckSuccessCallback(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onSuccess(Object result) {
		listeners.activity.uiHandler.sendEmptyMessage(35);
	}
}
