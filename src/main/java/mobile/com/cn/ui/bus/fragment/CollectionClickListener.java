/*
 * On a throttled click, opens BusCollectionActivity from BusFragment with no extras.
 * CollectionItemClickListener opens the same screen from the last list row.
 */
package mobile.com.cn.ui.bus.fragment;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.bus.activity.BusCollectionActivity;

class CollectionClickListener extends BaseTask {

    final BusFragmentListeners listeners;

    CollectionClickListener(BusFragmentListeners listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {

        // 进入收藏列表页面
        Intent intent = new Intent(listeners.fragment.activity, BusCollectionActivity.class);
        listeners.fragment.startActivity(intent);
    }
}
