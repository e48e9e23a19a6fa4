/*
 * Holds one running-bus row's views: the bus image, plate number text, type text and a next icon.
 * They are looked up once in the constructor, which spares RunBusAdapter a lookup on every rebind.
 */
package mobile.com.cn.ui.bus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mobile.com.cn.ui.R;

class RunBusViewHolder extends RecyclerView.ViewHolder{
	
	public ImageView busImage;
	public TextView busNo;
	public TextView busType;
	public ImageView nextIcon;
	
	
	
	public RunBusViewHolder(View itemView){
		super(itemView);
		busImage = (ImageView)itemView.findViewById(R.id.runbus_iv_busImage);
		busNo = (TextView)itemView.findViewById(R.id.runbus_tv_busNo);
		busType = (TextView)itemView.findViewById(R.id.runbus_tv_busType);
		nextIcon = (ImageView) itemView.findViewById(R.id.runbus_iv_next);
		
	}
	
	
}
