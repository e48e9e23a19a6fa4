/*
 * Click handler whose body returns at once, so clicks on views bound to it have no effect;
 * UserClickListeners keeps it as noop.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class NoOpClickListener extends BaseTask {

    final UserClickListeners owner;

    NoOpClickListener(UserClickListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        return;
    }
}
