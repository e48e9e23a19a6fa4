/*
 * Shows WaterModel search results in item_list_search rows, writing each model's n and trip into
 * two text views cached in a SearchViewHolder on the row tag.
 */
package mobile.com.cn.ui.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.water.model.WaterModel;

public class WaterSearchAdapter extends ItemAdapter<WaterModel,String>{

private LayoutInflater inflater=null;  
private Context context;

public WaterSearchAdapter(ListView listView, Context context) {
	super(listView, context);
	inflater=LayoutInflater.from(context);
	this.context = context;
}


@Override
public View newView(int position, View convertView, ViewGroup parent,Context context, WaterModel item) {
	SearchViewHolder  vh=null;
	// Inflation and view lookups happen only for a new row. A recycled row brings its holder in
	// its tag, and both texts are overwritten so no earlier result remains visible.
	if(convertView==null)
	{
		convertView=inflater.inflate(R.layout.item_list_search, null);
		vh = new SearchViewHolder(this);
		//获取各个控件的对象
		vh.carNumText=(TextView)convertView.findViewById(R.id.item_search_tv_carNum);
		vh.carTripText=(TextView)convertView.findViewById(R.id.item_search_tv_carTrip);
		convertView.setTag(vh);
	}else{
		vh = (SearchViewHolder)convertView.getTag();
	}
	vh.carNumText.setText(item.n);
	vh.carTripText.setText(item.trip);
	     
	return convertView;
}
 
@Override
public boolean matches(WaterModel item, String key) {
	
	// Reports no match for any item and any key.
	return false;
}


@Override
protected void onItemClicked(WaterModel item, int position, View view) {
	
}

}
