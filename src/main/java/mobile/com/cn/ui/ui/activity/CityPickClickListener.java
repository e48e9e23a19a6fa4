/*
 * Launches SeleteCityActivity with the currently shown city and registers a CityPickResultCallback
 * for request code 44 to apply the returned city.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class CityPickClickListener extends BaseTask {

    final UserClickListeners owner;

    CityPickClickListener(UserClickListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        Intent i1 = new Intent(owner.activity, SeleteCityActivity.class);
        int i = 44;
        // The field's current text is passed under "city", the same key the result callback reads
        // back.
        i1.putExtra("city", owner.activity.cityText.getText().toString());
        owner.activity.startActivityForResult(i1, i);
        owner.activity.addResultListener(new CityPickResultCallback(this, i));
    }
}
