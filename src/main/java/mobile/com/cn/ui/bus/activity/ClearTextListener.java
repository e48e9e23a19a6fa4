/*
 * Empties the search box and shows the saved history instead, appending a sentinel item named
 * footer when history exists.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.bus.model.PositionModel;

class ClearTextListener extends BaseTask {
    final EndPositionListeners holder;

    ClearTextListener(EndPositionListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean enabled, View v) {
        // 清空搜索框文字
        holder.activity.searchInput.setText("");
        holder.activity.resultAdapter.clear();

        // 显示历史记录
        holder.activity.resultAdapter.addAll(holder.activity.historyPositions);
        // The footer row is added only for a non-empty history, and ResultItemClickListener treats
        // a footer in the last position as a request to clear history.
        if(holder.activity.historyPositions.size() != 0){
            PositionModel footerModel = new PositionModel();
            footerModel.name = "footer";

            holder.activity.resultAdapter.add(footerModel);
        }
        holder.activity.resultAdapter.refresh();
        holder.activity.resultList.setOnItemClickListener(holder.itemClickListener);
    }
}
