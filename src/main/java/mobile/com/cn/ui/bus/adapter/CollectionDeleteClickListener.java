/*
 * Handles clicks on a collection row's delete icon by passing the captured item to the adapter's
 * delete listener.
 */
package mobile.com.cn.ui.bus.adapter;

import android.view.View;

import mobile.com.cn.ui.bus.model.BusCollectionModel;

class CollectionDeleteClickListener implements View.OnClickListener{

	private final BusCollectionModel model;
	final CollectionAdapter adapter;
	
	CollectionDeleteClickListener(CollectionAdapter adapter,BusCollectionModel model){
		this.adapter = adapter;
		this.model = model;
	}
	@Override
	public void onClick(View v) {
		adapter.deleteListener.onDelete(model);
	}

}
