package mobile.com.cn.ui.bus.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab selection in step with the pager, and loads the content of the page swiped to.
 */
class BusPageChangeListener implements ViewPager.OnPageChangeListener {

    final BusFragmentListeners listeners;

    BusPageChangeListener(BusFragmentListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onPageSelected(int position) {
        listeners.fragment.updateTabSelection(position);
        // Runs on every selection, including a return to a page already loaded.
        listeners.fragment.loadTabContent(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
