package mobile.com.cn.ui.traffic;

import mobile.com.cn.ui.BaseTask;

/**
 * Groups the two click listeners shared by the panel's buttons.
 */
class MenuClickHandlers {
    BaseTask hideClickListener;
    BaseTask showClickListener;
    final TrafficSearchPanel panel;

    MenuClickHandlers(TrafficSearchPanel panel) {
        this.panel = panel;
        showClickListener = new DrawerToggleClick(this);
        // The submit button runs the search despite the hide name.
        hideClickListener = new SearchClick(this);
    }
}
