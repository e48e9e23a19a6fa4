/*
 * Shows a RecyclerView list of running buses, one row per BusRawModel, with the bus's type icon,
 * plate number and type name. Tapping a row opens RunBusTimeLineActivity for that bus. The list
 * passed to the constructor is used as is, so later changes to it appear in getItemCount and
 * binding.
 */
package mobile.com.cn.ui.bus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.rawmodel.BusRawModel;

public class RunBusAdapter extends RecyclerView.Adapter{
	List<BusRawModel>items;

	public RunBusAdapter(List<BusRawModel>items){
		this.items = items;
	}
	
	/**
	 * The layout is inflated with the parent so its layout parameters apply, but it is not
	 * attached, because RecyclerView attaches it.
	 */
	public RunBusViewHolder createHolder(ViewGroup parent,int viewType){
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_runbus,parent,false);
		return new RunBusViewHolder(v);
	}
	
	public void bindHolder(RunBusViewHolder holder,int position){
		BusRawModel model = items.get(position);
		// The raw t value is turned into a type code once, and that code drives both the drawable
		// and the type label.
		int type = BusRawModel.getBusType(model.t);
		holder.busImage.setImageResource(BusRawModel.getBusTypeDrawable(type));
		holder.busNo.setText("车牌号："+model.no);
		holder.busType.setText("车辆类型："+BusRawModel.getBusTypeString(type));
		//点击监听
		holder.itemView.setOnClickListener(new RunBusItemClickListener(this,position));
	}
	
	@Override
	public int getItemCount(){
		return items.size();
	}
	/**
	 * The cast holds because onCreateViewHolder only ever returns RunBusViewHolder.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
		bindHolder((RunBusViewHolder)holder,position);
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
		return createHolder(parent,viewType);
	}
}
