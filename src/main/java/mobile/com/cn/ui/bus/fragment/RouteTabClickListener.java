/*
 * On a throttled click, marks tab 0 as selected and shows page 0 of the ViewPager. This is the
 * same state that BusTabCallback's cancel restores.
 */
package mobile.com.cn.ui.bus.fragment;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class RouteTabClickListener extends BaseTask {

    final BusFragmentListeners listeners;

    RouteTabClickListener(BusFragmentListeners listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {

        // 选中状态
        listeners.fragment.updateTabSelection(0);

        // 切换viewPager
        listeners.fragment.viewPager.setCurrentItem(0);
    }
}
