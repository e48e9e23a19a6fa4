/*
 * Click handler that finishes the AppActivity it was built with, closing that screen.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class AppBackClickListener extends BaseTask {

    final  AppActivity activity;

    AppBackClickListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean fast, View v){
        this.activity.finish();

    }
}
