/*
 * Runs the detail screen's UI updates for collection removal. Code 22 removes the deleted row, and
 * code 44 reports a failed removal.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DetailMessageHandler extends Handler {
    final WaterCollectionDetailActivity activity;

    DetailMessageHandler(WaterCollectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 22:
                WaterCollectionDetailActivity detailActivity = this.activity;
                // Each successful removal adds one to selectedIndex. Then the row whose key equals
                // subtitle is removed, and the adapter is refreshed.
                detailActivity.selectedIndex = detailActivity.selectedIndex + 1;
                this.activity.adapter.removeByKey(this.activity.subtitle);
                this.activity.adapter.refresh();
                break;
            case 44:
                // Case 44 falls through into the empty default, so nothing else happens.
                Toast toast = Toast.makeText(this.activity, "取消收藏失败", Toast.LENGTH_SHORT);
                toast.show();
            default:
        }
    }
}
