/*
 * Keeps EndPositionActivity's result list in step with its search box. afterTextChanged, which is
 * also reached through run() when a delayed repost fires, reads the box itself. It then calls
 * searchPoi, shows history with a footer row, or defers. lastSearchTime on the activity is the
 * shared clock that decides which.
 */
package mobile.com.cn.ui.bus.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.bus.model.PositionModel;

/**
 * Watches the search box and runs suggestion searches at most about once per second; text typed
 * inside that second is searched when it has passed. An empty box shows the saved history instead.
 */
class SearchTextWatcher implements TextWatcher, Runnable {
    final EndPositionListeners holder;
    SearchTextWatcher(EndPositionListeners holder) {
        this.holder = holder;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void run() {
        // The Editable argument is never read, so a null argument is accepted, and the text always
        // comes from searchInput.
        afterTextChanged(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Logger.debug(System.currentTimeMillis() + "");
        Logger.debug(holder.activity.lastSearchTime + "");

        // 1秒钟联想查询一次
        if(System.currentTimeMillis() - holder.activity.lastSearchTime > 1000){
            holder.activity.lastSearchTime = System.currentTimeMillis();

            Logger.debug("searching");
            String key = holder.activity.searchInput.getText().toString().trim();
            // Empty text always passes. Non-empty text must satisfy DeviceUtil.isValidName, or
            // only a toast appears, though lastSearchTime has already been updated.
            if (key.isEmpty() || DeviceUtil.isValidName(key)) {
                if(!key.isEmpty()){
                    holder.activity.searchIcon.setVisibility(View.VISIBLE);

                    // 清空上次结果
                    holder.activity.resultAdapter.clear();

                    holder.activity.searchPoi(key);
                }else{
                    holder.activity.searchIcon.setVisibility(View.GONE);

                    // 清空上次结果
                    holder.activity.resultAdapter.clear();

                    // 显示历史记录
                    holder.activity.resultAdapter.addAll(holder.activity.historyPositions);
                    if(holder.activity.historyPositions.size() != 0){
                        PositionModel footerModel = new PositionModel();
                        footerModel.name = "footer";

                        holder.activity.resultAdapter.add(footerModel);
                    }

                    holder.activity.resultAdapter.refresh();
                    holder.activity.resultList.setOnItemClickListener(holder.itemClickListener);
                }


            } else {
                Toast.makeText(holder.activity, "请正确输入关键字", Toast.LENGTH_SHORT).show();
            }
        }else{
            Logger.debug("pass");
            String key = holder.activity.searchInput.getText().toString().trim();
            // A cleared box is handled at once, even inside the one-second window, and does not
            // move lastSearchTime.
            if (key.isEmpty()) {
                    holder.activity.searchIcon.setVisibility(View.GONE);

                    // 清空上次结果
                    holder.activity.resultAdapter.clear();

                    // 显示历史记录
                    holder.activity.resultAdapter.addAll(holder.activity.historyPositions);
                if(holder.activity.historyPositions.size() != 0){
                    PositionModel footerModel = new PositionModel();
                    footerModel.name = "footer";

                    holder.activity.resultAdapter.add(footerModel);
                }
                    holder.activity.resultAdapter.refresh();
                    holder.activity.resultList.setOnItemClickListener(holder.itemClickListener);
            } else {
                // 停止输入1秒后查询最后的内容
                holder.activity.searchInput.removeCallbacks(this);
                holder.activity.searchInput.postDelayed(this, 1000);
            }
        }
    }
}
