/*
 * On a throttled click, opens SearchActivity from BusFragment.
 */
package mobile.com.cn.ui.bus.fragment;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ui.activity.SearchActivity;

class SearchClickListener extends BaseTask {

    final BusFragmentListeners listeners;

    SearchClickListener(BusFragmentListeners listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {

        // 进入搜索页
        Intent intent = new Intent(listeners.fragment.activity, SearchActivity.class);
        // search_type is put as an int, so the receiving side has to read it with getIntExtra to
        // get the value 1.
        intent.putExtra("search_type", 1);
        listeners.fragment.startActivity(intent);
    }
}
