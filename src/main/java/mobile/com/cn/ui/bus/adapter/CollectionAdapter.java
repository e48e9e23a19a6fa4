/*
 * Lists collected items by title and content, each with a delete icon. A click on the icon hands
 * the item to the CollectionDeleteListener registered through setDeleteListener, which must be set
 * before any delete icon is clicked.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.BusCollectionModel;

public class CollectionAdapter extends ItemAdapter<BusCollectionModel, String>{

	private LayoutInflater  inflater = null;
	private Context context;
	/**
	 * Package-visible so CollectionDeleteClickListener can call it directly.
	 */
	CollectionDeleteListener deleteListener;
	
	public CollectionAdapter(ListView listView, Context context) {
		super(listView, context);
		inflater= LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	protected void onItemClicked(BusCollectionModel item, int position, View view) {
		
	}

	@Override
	public boolean matches(BusCollectionModel item, String keyword) {
		// A match means equal resid, and a null keyword matches only items whose resid is null.
		// For example, keyword "12" matches an item with resid "12" but not one with resid null.
		return keyword != null ? keyword.equals(item.resid) : item.resid == null;
	}
	
	@Override
	public View newView(int position, View itemView, ViewGroup parent, Context context, BusCollectionModel item){
		CollectionViewHolder  viewHolder = null;
		// The holder is stored as the view's tag, so reused views get their widgets back without
		// another lookup.
		if(itemView==null){
			itemView  = inflater.inflate(R.layout.item_list_road, null);
			viewHolder = new CollectionViewHolder(this);  
			viewHolder.titleText = ((TextView) itemView.findViewById(R.id.item_road_tv_carNum));
			viewHolder.detailText= (TextView) itemView.findViewById(R.id.item_road_tv_carTrip);
			viewHolder.deleteIcon =(ImageView) itemView.findViewById(R.id.item_road_iv_delete);
			itemView.setTag(viewHolder);
		}else{
			viewHolder =  (CollectionViewHolder) itemView.getTag();
		}
		
		viewHolder.titleText.setText(item.title);
		viewHolder.detailText.setText(item.content);
		
		// Rebinding the listener on every call keeps a reused row's delete icon pointing at the
		// item now shown.
		viewHolder.deleteIcon.setOnClickListener(new CollectionDeleteClickListener(this,item));
		
		return itemView;
	}

	public void setDeleteListener(CollectionDeleteListener deleteListener){
		this.deleteListener = deleteListener;
	}
	
}
