/*
 * When the map screen answers with result code 66, forwards the picked place to
 * GetPositionActivity's caller with result code 13 and closes the activity.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;

class MapPickResultListener extends com.alnevex.nutil.base.listener.ActivityResultListener {
    final MapPickClickListener holder;
    MapPickResultListener(MapPickClickListener holder, int requestCode) {
        super(requestCode);
        this.holder = holder;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        if (resultCode == 66) {
            data.putExtra("name", data.getStringExtra("name"));
            // Rewriting the keys on the same Intent keeps name as it is and makes sure
            // position_lat and position_lon exist, defaulting to 0 when absent.
            data.putExtra("position_lat", data.getDoubleExtra("position_lat", 0));
            data.putExtra("position_lon", data.getDoubleExtra("position_lon", 0));
            holder.holder.activity.setResult(13, data);
            holder.holder.activity.finish();
        }
    }
}
