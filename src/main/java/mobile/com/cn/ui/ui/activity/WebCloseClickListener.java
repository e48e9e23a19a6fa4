/*
 * Finishes the WebActivity on click; overriding without calling super means the inherited icon
 * spin never runs.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

class WebCloseClickListener extends AppRefreshClickListener {

    final WebActivityClicks owner;

    WebCloseClickListener(WebActivityClicks owner, AppActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) { owner.activity.finish(); }
}
