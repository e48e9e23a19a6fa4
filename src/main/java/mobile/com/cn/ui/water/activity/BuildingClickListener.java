/*
 * Handles a tap on one route-screen control by calling the activity's showMenu with the tapped
 * view and then showing a short toast.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;
import android.widget.Toast;

import mobile.com.cn.ui.BaseTask;

class BuildingClickListener extends BaseTask {
    final RouteListenerHolder holder;

    BuildingClickListener(RouteListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean checked, View view) {
        this.holder.activity.showMenu(view);
        // The literal 0 is Toast.LENGTH_SHORT, so the message stays only briefly.
        Toast toast = Toast.makeText(this.holder.activity, "建设中", 0);
        toast.show();
    }
}
