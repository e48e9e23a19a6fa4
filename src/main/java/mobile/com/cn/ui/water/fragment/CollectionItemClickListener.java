/*
 * Routes a tap on a row of the collection list to an activity chosen by the tapped model's type.
 * The model is read from the fragment's collectionAdapter, which is the adapter
 * WaterFragment.selectTab installs on the list. Each target gets the model's title and resid as
 * extras.
 */
package mobile.com.cn.ui.water.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import mobile.com.cn.ui.water.activity.WaterCollectionActivity;
import mobile.com.cn.ui.water.activity.WaterRouteActivity;
import mobile.com.cn.ui.water.activity.WaterStationMsgActivity;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

class CollectionItemClickListener implements
		AdapterView.OnItemClickListener {
	final WaterListeners listeners;

	CollectionItemClickListener(WaterListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		WaterCollectionModel model = (WaterCollectionModel) listeners.fragment.collectionAdapter
				.getItem(position);
		// The extra row FragmentHandler appends after at most 10 real items has type 111. With 10
		// real items the adapter holds 11 rows, so position 10 equals count - 1 and opens the full
		// collection screen instead of a detail page.
		if ((parent.getAdapter().getCount() - 1) == position
				&& model.type == 111) {
			Intent collectionItent = new Intent(listeners.fragment.activity,
					WaterCollectionActivity.class);
			listeners.fragment.startActivity(collectionItent);
		} else {
			// Type 4 opens the route screen with line extras; every other type falls through to
			// the station screen with station extras.
			if (model.type == 4) {
				// 线路图
				Intent intent = new Intent(listeners.fragment.activity,
						WaterRouteActivity.class);
				intent.putExtra("line_name", model.title);
				intent.putExtra("line_id", model.resid);
				listeners.fragment.startActivity(intent);
			} else {
				Intent intent = new Intent(listeners.fragment.activity,
						WaterStationMsgActivity.class);
				intent.putExtra("station_msg", model.title);
				intent.putExtra("station_id", model.resid);
				listeners.fragment.startActivity(intent);
			}
		}
	}
}
