/*
 * Click handler for a row's delete icon; it passes its captured item to the adapter's current
 * OnDeleteListener.
 */
package mobile.com.cn.ui.water.adapter;

import android.view.View;

import mobile.com.cn.ui.water.model.WaterCollectionModel;

class RoadDeleteClickListener implements View.OnClickListener {
    final RoadCollectionAdapter adapter;
	private final WaterCollectionModel model;
	
	RoadDeleteClickListener(RoadCollectionAdapter adapter,WaterCollectionModel model) {
		super();
        this.adapter = adapter;
		this.model = model;
	}

	/**
	 * The listener is read when the click happens, so a later setDeleteListener call also applies
	 * to rows already bound.
	 */
	public void onClick(View v) {

		adapter.listener.onDeleteItem(model);
		
	}
}
