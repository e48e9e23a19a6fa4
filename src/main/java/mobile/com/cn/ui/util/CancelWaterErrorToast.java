/*
 * A Runnable that WaterCancelHandler.onError posts through runOnUiThread so that Toast runs on the
 * UI thread; it shows a fixed cancel-failed message.
 */
package mobile.com.cn.ui.util;

import android.widget.Toast;

import com.alnevex.nutil.base.BaseActivity;

class CancelWaterErrorToast implements Runnable {
    final WaterCancelHandler handler;
    private final BaseActivity activity;

    CancelWaterErrorToast(WaterCancelHandler handler0, BaseActivity activity0) {
        handler = handler0;
        activity = activity0;
    }

    @Override
    public void run() {
		Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
    }
}
