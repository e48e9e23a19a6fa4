/*
 * Handles taps on EndPositionActivity's result list. The footer row clears the saved history. Any
 * other row returns its coordinates with result code 20, is saved to history, and then the screen
 * closes.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobile.com.cn.ui.bus.model.PositionModel;
import mobile.com.cn.ui.util.HistoryUtil;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final EndPositionListeners holder;
    ResultItemClickListener(EndPositionListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        PositionModel positionModel = (PositionModel) parent.getAdapter().getItem(position);

        // Position alone is not enough, because search results carry no footer, so their last row
        // is a real place.
        if((parent.getAdapter().getCount() - 1 == position) && positionModel.name.equals("footer")){
            // 最后一个并且name为footer
            new HistoryUtil(holder.activity).clearEndPositions();
            holder.activity.resultAdapter.clear();

            holder.activity.resultAdapter.refresh();
        }else{
            Intent res = new Intent();
            // EndPositionResultListener reads aMapLat and aMapLon to animate the map.
            res.putExtra(EndPositionMapActivity.stationLatKey, positionModel.aMapLat);
            res.putExtra(EndPositionMapActivity.stationLonKey, positionModel.aMapLon);

            holder.activity.setResult(20, res);

            HistoryUtil historyUtil = new HistoryUtil(holder.activity);
            historyUtil.saveEndPosition(positionModel);

            holder.activity.finish();
        }
    }
}
