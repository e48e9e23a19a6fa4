/*
 * Holds the seven listeners that a GetPositionActivity wires to its views. Each one is handed this
 * holder rather than the activity, so it reaches the activity and sibling listeners, such as
 * itemClickListener, through the holder's fields.
 */
package mobile.com.cn.ui.bus.activity;

import android.text.TextWatcher;
import android.widget.AdapterView;

import mobile.com.cn.ui.BaseTask;

/**
 * Builds every listener for one GetPositionActivity.
 */
class GetPositionListeners {
    BaseTask mapPickListener;
    BaseTask locateListener;
    TextWatcher searchWatcher;
    AdapterView.OnItemClickListener itemClickListener;
    BaseTask clearListener;
    final GetPositionActivity activity; BaseTask searchListener;
    BaseTask backListener;
    GetPositionListeners(GetPositionActivity activity) {
        this.activity = activity;mapPickListener = new MapPickClickListener(this);
        locateListener = new LocationClickListener(this);
        searchWatcher = new SearchTextWatcher2(this);
        // SearchRunnable reattaches this item listener, through the activity's listeners field,
        // after it fills the results.
        itemClickListener = new PositionItemClickListener(this);
        clearListener = new ClearSearchClickListener(this);
        searchListener = new SearchClickListener2(this);
        backListener = new CloseClickListener2(this);
    }
}
