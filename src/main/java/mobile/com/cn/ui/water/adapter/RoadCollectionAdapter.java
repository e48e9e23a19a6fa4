/*
 * Lists WaterCollectionModel items in item_list_road rows, each with a title, a content line and a
 * delete icon, reusing each row's views through a RoadCollectionViewHolder tag. A tap on the
 * delete icon goes to a RoadDeleteClickListener, which hands the item to the OnDeleteListener
 * given to setDeleteListener.
 */
package mobile.com.cn.ui.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

public class RoadCollectionAdapter extends ItemAdapter<WaterCollectionModel,String>{

private LayoutInflater inflater=null;  
private Context context;
/**
 * Package-visible so RoadDeleteClickListener can read it at click time; assigned only through
 * setDeleteListener.
 */
OnDeleteListener listener;
public RoadCollectionAdapter(ListView listView, Context context) {
	super(listView, context);
	inflater=LayoutInflater.from(context);
	this.context = context;
}


@Override
public View newView(int position, View convertView, ViewGroup parent,Context context, WaterCollectionModel item) {
	RoadCollectionViewHolder  vh=null;
	if(convertView==null)
	{
		convertView=inflater.inflate(R.layout.item_list_road, null);
		vh = new RoadCollectionViewHolder(this);
		//获取各个控件的对象
		vh.carNumText=(TextView)convertView.findViewById(R.id.item_road_tv_carNum);
		vh.carTripText=(TextView)convertView.findViewById(R.id.item_road_tv_carTrip);
		vh.deleteIcon = (ImageView)convertView.findViewById(R.id.item_road_iv_delete);
		convertView.setTag(vh);
	}else{
		vh = (RoadCollectionViewHolder)convertView.getTag();
	}
	
	vh.carNumText.setText(item.title);
	vh.carTripText.setText(item.content);
	
	// A new listener is attached on every bind so that a recycled row deletes its current item,
	// not the one it showed before.
	vh.deleteIcon.setOnClickListener(new RoadDeleteClickListener(this,item));
	     
	return convertView;
}
 
@Override
public boolean matches(WaterCollectionModel item, String key) {
	
	// Matches by resid, and a null resid matches only a null key. For example, resid "a" with key
	// "a" matches, while resid null with key "a" does not.
	return item.resid != null ? item.resid.equals(key) : key == null;
}


@Override
protected void onItemClicked(WaterCollectionModel item, int position, View view) {
	
}
/**
 * Must be set before a delete icon can be tapped, because the click listener calls through this
 * field.
 */
public void setDeleteListener(OnDeleteListener listener)
{
	this.listener = listener;
}
}
