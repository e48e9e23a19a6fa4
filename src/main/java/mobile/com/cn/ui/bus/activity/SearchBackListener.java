/*
 * On click, erases the stored end-position history through HistoryUtil and empties the result
 * list, leaving the screen open.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.util.HistoryUtil;

class SearchBackListener extends BaseTask {
    final EndPositionListeners holder;
    SearchBackListener(EndPositionListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean enabled, View v) {
        new HistoryUtil(holder.activity).clearEndPositions();
        holder.activity.resultAdapter.clear();
        holder.activity.resultAdapter.refresh();
    }
}
