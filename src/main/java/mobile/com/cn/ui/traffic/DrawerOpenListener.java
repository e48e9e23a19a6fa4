/*
 * When the search drawer opens, hides the panel's handle button as INVISIBLE, so it keeps its
 * layout space, and gives it a transparent background until DrawerCloseListener restores it.
 */
package mobile.com.cn.ui.traffic;

import android.view.View;
import android.widget.SlidingDrawer;

import mobile.com.cn.ui.R;

class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final TrafficSearchPanel panel;

    DrawerOpenListener(TrafficSearchPanel trafficSearchPanel) {
            this.panel = trafficSearchPanel;

    }

    @Override
    public void onDrawerOpened() {
        panel.handleButton.setVisibility(View.INVISIBLE);
        panel.handleButton.setBackgroundResource(R.drawable.transparent);
    }
}
