/*
 * Click handler shared by the handle and function buttons. It closes the search drawer with
 * animation when it is open, and otherwise opens it filled with the last searched keyword.
 */
package mobile.com.cn.ui.traffic;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class DrawerToggleClick extends BaseTask {
    final MenuClickHandlers handlers;

    DrawerToggleClick(MenuClickHandlers handlers) {
        super();
        this.handlers = handlers;
    }

    @Override
    public void onThrottledClick(boolean isFastClick, View v) {
        if (handlers.panel.drawer.isOpened()) {
            handlers.panel.closeDrawer();
        } else {
            handlers.panel.openWithKeyword(handlers.panel.lastKeyword);
        }
    }
}
