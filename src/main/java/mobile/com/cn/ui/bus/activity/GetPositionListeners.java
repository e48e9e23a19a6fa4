package mobile.com.cn.ui.bus.activity;

import android.text.TextWatcher;
import android.widget.AdapterView;

import mobile.com.cn.ui.BaseTask;

/**
 * Builds every listener for one GetPositionActivity; several field names do not match the class
 * they hold, so check the class before use.
 */
class GetPositionListeners {
    BaseTask mapPickListener;
    BaseTask locateListener;
    TextWatcher searchWatcher;
    AdapterView.OnItemClickListener itemClickListener;
    BaseTask backListener;
    final GetPositionActivity activity; BaseTask resultListener;
    BaseTask clearListener;
    GetPositionListeners(GetPositionActivity activity) {
        this.activity = activity;mapPickListener = new MapPickClickListener(this);
        locateListener = new LocationClickListener(this);
        searchWatcher = new SearchTextWatcher2(this);
        itemClickListener = new PositionItemClickListener(this);
        backListener = new ClearSearchClickListener(this);
        resultListener = new SearchClickListener2(this);
        clearListener = new CloseClickListener2(this);
    }
}
