/*
 * Opens the right screen for a tapped collection entry, choosing the target by the item's type.
 */
package mobile.com.cn.ui.water.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobile.com.cn.ui.water.model.WaterCollectionModel;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    final DetailListenerHolder holder;

    CollectionItemClickListener(DetailListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold WaterCollectionModel items, or this cast throws
        // ClassCastException.
        WaterCollectionModel item = (WaterCollectionModel) parent.getAdapter().getItem(position);
        Intent intent;
        // Type 4 opens the route screen with line_name and line_id. Every other type value, not
        // just stations, falls to the else branch and opens the station screen with station_msg
        // and station_id. Both targets take resid as the id.
        if (item.type == 4) {
            intent = new Intent(this.holder.activity, WaterRouteActivity.class);
            intent.putExtra("line_name", item.title);
            intent.putExtra("line_id", item.resid);
            this.holder.activity.startActivity(intent);
        } else {
            intent = new Intent(this.holder.activity, WaterStationMsgActivity.class);
            intent.putExtra("station_msg", item.title);
            intent.putExtra("station_id", item.resid);
            this.holder.activity.startActivity(intent);
        }
    }
}
