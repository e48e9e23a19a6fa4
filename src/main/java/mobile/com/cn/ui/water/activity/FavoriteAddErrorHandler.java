/*
 * Shows the add-to-collection failure toast when the activity runs this posted task.
 */
package mobile.com.cn.ui.water.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class FavoriteAddErrorHandler extends ActivityTask {
    final FavoriteAddCallback callback;

    FavoriteAddErrorHandler(FavoriteAddCallback callback) {
        this.callback = callback;
    }

    @Override
    public void perform(BaseActivity baseActivity) {
        // The toast uses the station activity reached through the callback, not the baseActivity
        // parameter.
        Toast.makeText(this.callback.controller.activity, "添加收藏失败", Toast.LENGTH_SHORT).show();
    }
}
