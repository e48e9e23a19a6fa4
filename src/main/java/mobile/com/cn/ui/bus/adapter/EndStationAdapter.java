/*
 * Lists candidate end stations with a name and a detail line. Only the row at selectedPosition
 * shows a confirm button, and clicking it passes that row's model to the EndStationListener given
 * at construction. setSelectedPosition only changes the stored index, so the list has to be
 * redrawn before the button moves.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.BusEndStationModel;

public class EndStationAdapter extends ItemAdapter<BusEndStationModel, String> {

	private LayoutInflater inflater = null;
	private Context context;
	/**
	 * Position whose confirm button is shown; a value that matches no row hides all buttons.
	 */
	private int selectedPosition;
	EndStationListener listener;

	public EndStationAdapter(ListView listView, int selectedPosition,
			Context context, EndStationListener listener) {
		super(listView, context);
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.selectedPosition = selectedPosition;
		this.listener = listener;
	}

	@Override
	protected void onItemClicked(BusEndStationModel item, int position,
			View view) {

	}

	@Override
	public boolean matches(BusEndStationModel item, String keyword) {
		// Keyword matching is never satisfied for this adapter.
		return false;
	}

	@Override
	public View newView(int position, View itemView, ViewGroup parent,
			Context context, BusEndStationModel item) {
		EndStationViewHolder viewHolder = null;
		if (itemView == null) {
			viewHolder = new EndStationViewHolder(this);
			itemView = inflater.inflate(R.layout.item_endstation, null);
			viewHolder.stationName = ((TextView) itemView
					.findViewById(R.id.end_tv_station));
			viewHolder.detailText = (TextView) itemView
					.findViewById(R.id.end_tv_detail);
			viewHolder.confirmButton = ((Button) itemView
					.findViewById(R.id.end_btn_confire));
			itemView.setTag(viewHolder);
		} else {

			viewHolder = (EndStationViewHolder) itemView.getTag();
		}
		// Both branches run on every bind because a reused view may still carry the visibility set
		// for the previous item.
		if(selectedPosition == position){
			viewHolder.confirmButton.setVisibility(View.VISIBLE);
		}else{
			viewHolder.confirmButton.setVisibility(View.GONE);
		}
		

		viewHolder.stationName.setText(item.stationName);
		viewHolder.detailText.setText(item.stationDetail);
		// A fresh listener is made each bind so the button confirms the item now shown in a reused
		// row.
		viewHolder.confirmButton.setOnClickListener(new EndStationClickListener(this,item));
		return itemView;
	}
	/**
	 * No refresh is done here; the caller has to trigger a redraw.
	 */
	public void setSelectedPosition(int selectedPosition){
		
		this.selectedPosition = selectedPosition;
	}
}
