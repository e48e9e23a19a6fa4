/*
 * A Runnable that WaterCancelHandler.onFail posts through runOnUiThread so that Toast runs on the
 * UI thread; it shows the same cancel-failed message as the error case.
 */
package mobile.com.cn.ui.util;

import android.widget.Toast;

import com.alnevex.nutil.base.BaseActivity;

class CancelWaterFailToast implements Runnable {
    final WaterCancelHandler handler;
    private final BaseActivity activity;

    CancelWaterFailToast(WaterCancelHandler handler0, BaseActivity activity0) {
        handler = handler0;
        activity = activity0;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
    }
}
