/*
 * Opens WaterCollectionActivity from the fragment's host activity on click, reaching both the
 * fragment and its activity through the shared WaterListeners holder.
 */
package mobile.com.cn.ui.water.fragment;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.water.activity.WaterCollectionActivity;

class CollectionClickListener extends BaseTask {
	final WaterListeners listeners;

	CollectionClickListener(WaterListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean v, View view) {
		Intent collectionItent = new Intent(listeners.fragment.activity,
				WaterCollectionActivity.class);
		listeners.fragment.startActivity(collectionItent);
	}
}
