/*
 * Builds and holds the four listeners of one EndPositionMapActivity: back, station row click,
 * opening EndPositionActivity and locating. Each one reaches the activity through this holder.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.AdapterView;

import mobile.com.cn.ui.BaseTask;

class EndPositionMapListeners {
    final EndPositionMapActivity activity;
    BaseTask backListener;
    AdapterView.OnItemClickListener itemClickListener;
    BaseTask mapOpenListener;
    BaseTask locateListener;
    EndPositionMapListeners(EndPositionMapActivity activity) {
        this.activity = activity;
        backListener = new BackClickListener2(this);
        itemClickListener = new StationItemClickListener(this);
        mapOpenListener = new MapOpenListener(this);
        locateListener = new LocateClickListener2(this);
    }
}
