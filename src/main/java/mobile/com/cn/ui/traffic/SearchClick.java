/*
 * Submit-button click handler that runs the panel's searchInput, which checks the typed keyword
 * before it starts a POI search.
 */
package mobile.com.cn.ui.traffic;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class SearchClick extends BaseTask {
    final MenuClickHandlers handlers;

    SearchClick(MenuClickHandlers handlers1) {
        super();
        handlers = handlers1;
    }

    @Override
    public void onThrottledClick(boolean isFastClick, View v) {
        handlers.panel.searchInput();
    }

}
