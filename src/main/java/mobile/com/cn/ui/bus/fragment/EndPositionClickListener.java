/*
 * On a throttled click, opens EndPositionMapActivity for a result. The result comes back to the
 * map fragment under request code 11.
 */
package mobile.com.cn.ui.bus.fragment;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.bus.activity.EndPositionMapActivity;

class EndPositionClickListener extends BaseTask {

    final BusFragmentMapListeners owner;

    EndPositionClickListener(BusFragmentMapListeners owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {

        Intent intent = new Intent(owner.fragment.activity, EndPositionMapActivity.class);
        owner.fragment.startActivityForResult(intent, 11);
    }
}
