/*
 * Shares the route screen. It calls showMenu, takes a screenshot, and opens ShareActivity only if
 * the capture succeeds.
 */
package mobile.com.cn.ui.water.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ui.activity.ShareActivity;
import mobile.com.cn.ui.util2.ScreenShot;

class ShareClickListener extends BaseTask {
    final RouteListenerHolder holder;

    ShareClickListener(RouteListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean checked, View view) {
        this.holder.activity.showMenu(view);
        // If captureRotated returns false, the share screen is not opened and nothing is reported.
        if ((new ScreenShot(this.holder.activity)).captureRotated()) {
            Intent intent = new Intent(this.holder.activity, ShareActivity.class);
            intent.putExtra("content", "实时公交");
            this.holder.activity.startActivity(intent);
        }

    }
}
