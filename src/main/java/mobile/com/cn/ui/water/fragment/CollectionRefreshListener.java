/*
 * Retries the collection query after the empty collection view is tapped. It shows the loading
 * indicator, then calls CollectUtil with the same "10005" argument WaterFragment uses, so the
 * reply reaches the shared resultCallback.
 */
package mobile.com.cn.ui.water.fragment;

import android.view.View;

import com.alnevex.nutil.dialog.Analytics;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.util.CollectUtil;

class CollectionRefreshListener extends BaseTask {
	final WaterListeners listeners;

	CollectionRefreshListener(WaterListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean v, View view) {
		Analytics.getInstance().showLoading("", listeners.fragment.activity, null);
		CollectUtil.getInstance().queryCollections(
				listeners.fragment.activity,
				listeners.fragment.listeners.resultCallback,
				"10005");
	}
}
