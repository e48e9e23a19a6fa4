package mobile.com.cn.ui.bus.fragment;

import android.view.View;

import com.alnevex.nutil.dialog.Analytics;
import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.map.LocationHelper;

/**
 * Shows the loading indicator, then asks for a new location to reload nearby stations.
 */
class LocateClickHandler extends BaseTask {

    final BusFragmentListeners listeners;

    LocateClickHandler(BusFragmentListeners listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {

        Analytics.getInstance().showLoading("", listeners.fragment.activity, null);
        LocationHelper.newInstance(listeners.fragment.activity).start(new LocateResultCallback(this));
    }
}
