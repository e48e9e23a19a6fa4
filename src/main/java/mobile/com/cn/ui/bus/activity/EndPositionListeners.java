/*
 * Builds and holds the listener set for one EndPositionActivity. Each listener gets this holder
 * and reaches the activity, or sibling listeners such as itemClickListener, through it.
 */
package mobile.com.cn.ui.bus.activity;

import android.text.TextWatcher;
import android.widget.AdapterView;

import mobile.com.cn.ui.BaseTask;

class EndPositionListeners {
    final EndPositionActivity activity;
    private BaseTask backListener;
    TextWatcher  searchWatcher;
    AdapterView.OnItemClickListener itemClickListener;
    BaseTask clearListener;
    BaseTask     finishListener;
    EndPositionListeners(EndPositionActivity activity) {
        this.activity = activity;
        backListener = new SearchBackListener(this);
        searchWatcher = new SearchTextWatcher(this);
        // This same instance is reattached to the result list whenever ClearTextListener or
        // SearchTextWatcher refill it.
        itemClickListener = new ResultItemClickListener(this);
        clearListener = new ClearTextListener(this);
        finishListener = new FinishListener(this);
    }
}
