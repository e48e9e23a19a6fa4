/*
 * Throttled close button for the collection detail screen. It returns result code 44 with the
 * adapter's current item count under "count", then finishes.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class CollectionCloseListener extends BaseTask {

	final CollectionHolder holder;

	CollectionCloseListener(final CollectionHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onThrottledClick(boolean avoidForceClick, View v) {
		holder.host.setResult(
				44,
				new Intent().putExtra("count",
						holder.host.adapter.getCount()));
		holder.host.finish();
	}
}
