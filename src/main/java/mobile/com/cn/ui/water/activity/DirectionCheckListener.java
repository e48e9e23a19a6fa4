/*
 * Passes the checked state of the route screen's toggle straight to the activity's toggleRefresh.
 */
package mobile.com.cn.ui.water.activity;

import android.widget.CompoundButton;

class DirectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RouteListenerHolder holder;

    DirectionCheckListener(RouteListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.holder.activity.toggleRefresh(isChecked);
    }
}
