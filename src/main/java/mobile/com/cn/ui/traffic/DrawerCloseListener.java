/*
 * When the search drawer closes, makes the panel's handle button visible again with its
 * old_sliding_function_left background, undoing what DrawerOpenListener set.
 */
package mobile.com.cn.ui.traffic;

import android.view.View;
import android.widget.SlidingDrawer;

import mobile.com.cn.ui.R;

class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final TrafficSearchPanel panel;

    DrawerCloseListener(TrafficSearchPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDrawerClosed() {
        panel.handleButton.setVisibility(View.VISIBLE);
        panel.handleButton.setBackgroundResource(R.drawable.old_sliding_function_left);
    }
}
