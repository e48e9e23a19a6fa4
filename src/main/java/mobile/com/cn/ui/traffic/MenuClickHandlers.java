/*
 * Builds the two click handlers of a TrafficSearchPanel, each holding a reference back to this
 * object to reach the panel.
 */
package mobile.com.cn.ui.traffic;

import mobile.com.cn.ui.BaseTask;

class MenuClickHandlers {
    BaseTask searchClickListener;
    BaseTask toggleClickListener;
    final TrafficSearchPanel panel;

    MenuClickHandlers(TrafficSearchPanel panel) {
        this.panel = panel;
        toggleClickListener = new DrawerToggleClick(this);
        searchClickListener = new SearchClick(this);
    }
}
