/*
 * Binds WaterCollectionModel items into ListView rows. Each row inflates item_list_collect once,
 * and its views are cached in a CollectionViewHolder stored as the row's tag. A row shows either
 * the title and content texts or a footer layout, chosen per item by its type field.
 */
package mobile.com.cn.ui.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

public class CollectionAdapter extends ItemAdapter<WaterCollectionModel,String>{

private LayoutInflater inflater=null;  
private Context context;

public CollectionAdapter(ListView listView, Context context) {
	super(listView, context);
	inflater=LayoutInflater.from(context);
	this.context = context;
}


@Override
public View newView(int position, View convertView, ViewGroup parent,Context context, WaterCollectionModel item) {
	CollectionViewHolder  vh=null;
	if(convertView==null)
	{
		convertView=inflater.inflate(R.layout.item_list_collect, null);
		vh = new CollectionViewHolder(this);
		//获取各个控件的对象
		vh.carNumText=(TextView)convertView.findViewById(R.id.item_search_tv_carNum);
		vh.carTripText=(TextView)convertView.findViewById(R.id.item_search_tv_carTrip);
		vh.moreLayout=(RelativeLayout)convertView.findViewById(R.id.footer_rela_more);
		vh.itemLayout = (RelativeLayout)convertView.findViewById(R.id.item_search_rela_item);
		convertView.setTag(vh);
	}else{
		vh = (CollectionViewHolder)convertView.getTag();
	}
	// Both layouts are toggled on every bind because a recycled row may have shown the other one.
	// An item with type 111 shows only the footer and leaves the text views as they were.
	if(item.type == 111)
	{
		vh.itemLayout.setVisibility(View.GONE);
		vh.moreLayout.setVisibility(View.VISIBLE);
	}else{
		vh.itemLayout.setVisibility(View.VISIBLE);
		vh.moreLayout.setVisibility(View.GONE);
		vh.carNumText.setText(item.title);
		vh.carTripText.setText(item.content);
	}
	
	return convertView;
}
 
@Override
public boolean matches(WaterCollectionModel item, String key) {
	
	// Reports no match for any item and any key.
	return false;
}


@Override
protected void onItemClicked(WaterCollectionModel item, int position, View view) {
	
}

}
