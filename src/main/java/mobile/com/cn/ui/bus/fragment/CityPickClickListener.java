package mobile.com.cn.ui.bus.fragment;

import android.view.View;

import com.alnevex.nutil.dialog.Analytics;
import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.util.CollectUtil;

/**
 * Shows the loading indicator, then loads the saved items under key "10002". The result goes to
 * busListCallback.
 */
class CityPickClickListener extends BaseTask {

    final BusFragmentListeners listeners;

    CityPickClickListener(BusFragmentListeners listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {

        Analytics.getInstance().showLoading("", listeners.fragment.activity, null);
        CollectUtil.getInstance().queryCollections(listeners.fragment.activity, listeners.fragment.listeners.busListCallback, "10002");
    }
}
