/*
 * On a throttled click, marks tab 1 as selected and shows page 1 of the fragment's ViewPager.
 * RouteTabClickListener does the same for index 0.
 */
package mobile.com.cn.ui.bus.fragment;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class BusTabClickListener extends BaseTask {

    final BusFragmentListeners listeners;

    BusTabClickListener(BusFragmentListeners listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {

        // 选中状态
        listeners.fragment.updateTabSelection(1);

        // 切换viewPager
        listeners.fragment.viewPager.setCurrentItem(1);
    }
}
