/*
 * Reloads the owner WebActivity's web view and then runs the inherited handler, which spins the
 * right-hand icon.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

class WebReloadClickListener extends AppRefreshClickListener {

    final WebActivityClicks owner;

    WebReloadClickListener(WebActivityClicks owner, AppActivity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        owner.activity.webView.reload();
        super.onThrottledClick(fast, v);
    }

}
