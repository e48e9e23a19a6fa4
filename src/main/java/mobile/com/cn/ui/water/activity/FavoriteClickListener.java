/*
 * Toggles the station's collected state from the station screen. It removes the station if it is
 * collected, asks a guest to log in first, and otherwise adds the station.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.util2.DialogManager;
import mobile.com.cn.ui.appdata.UserData;

class FavoriteClickListener extends BaseTask {
    final StationMsgListeners listeners;

    FavoriteClickListener(StationMsgListeners listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean checked, View view) {
        if (!this.listeners.activity.collected) {
            // Guests cannot collect. They get a two-button dialog, and the activity's
            // loginListener handles the choice.
            if (UserData.getInstance(this.listeners.activity).isGuestLogin()) {
                (new DialogManager()).showMessageDialog("温馨提示", "该功能需登录后使用", new String[]{"知道了", "现在登录"}, true, this.listeners.activity.listeners.loginListener, this.listeners.activity);
            } else {
                // The station is added as type 5 under stationId, with the station message and the
                // pass-trip label text. This is the same type that CollectionLoadCallback matches
                // when it checks the station's collected state.
                CollectUtil.getInstance().addCollection(this.listeners.activity.stationId, 5, "10005", this.listeners.activity.stationMsg, this.listeners.activity.passTripText.getText().toString(), this.listeners.activity, this.listeners.activity.listeners.favoriteCallback);
            }
        } else {
            // Removal is keyed by stationId, and collectResultCallback receives the result.
            CollectUtil.getInstance().deleteWaterCollection(this.listeners.activity, this.listeners.activity.stationId, "10005", this.listeners.activity.listeners.collectResultCallback);
        }

    }
}
