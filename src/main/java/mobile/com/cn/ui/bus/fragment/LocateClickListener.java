/*
 * On a throttled click, starts a new LocationHelper for the map fragment, and LocateResultListener
 * then animates the camera to the fix. Unlike LocateClickHandler, it shows no loading indicator.
 */
package mobile.com.cn.ui.bus.fragment;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.map.LocationHelper;

class LocateClickListener extends BaseTask {

    final BusFragmentMapListeners owner;

    LocateClickListener(BusFragmentMapListeners owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {

        LocationHelper locationHelper = LocationHelper.newInstance(owner.fragment.activity);
        locationHelper.start(new LocateResultListener(this));
    }
}
