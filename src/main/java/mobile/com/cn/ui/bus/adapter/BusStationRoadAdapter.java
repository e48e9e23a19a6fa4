/*
 * Shows the routes passing a station and, for each one, a bus state taken from its BusStation
 * value. Rows are keyed by their rsi route id, which matches compares against an Integer key.
 * updateStations uses this key to write live values from BusFromStation records into existing
 * rows, then redraws. Views are reused through a BusStationViewHolder tag.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.rawmodel.BusFromStation;
import mobile.com.cn.ui.bus.model.BusStationRoadModel;

public class BusStationRoadAdapter extends ItemAdapter<BusStationRoadModel, Integer> {
    private Context context;
    private LayoutInflater inflater = null;

    public BusStationRoadAdapter(ListView listview, Context context) {
        super(listview, context);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public boolean matches(BusStationRoadModel busstationroadmodel, Integer integer) {
        // Unboxing the key means a null Integer would throw here.
        return busstationroadmodel.rsi == integer.intValue();
    }

    @Override
    protected void onItemClicked(BusStationRoadModel busstationroadmodel, int i, View view) {
    }

    @Override
    public View newView(int i, View view, ViewGroup viewgroup, Context context, BusStationRoadModel busstationroadmodel) {
        BusStationViewHolder busstationviewholder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_list_busstation, null);
            busstationviewholder = new BusStationViewHolder(this);
            busstationviewholder.carNumView = (TextView) view.findViewById(R.id.item_station_tv_carNum);
            busstationviewholder.passView = (TextView) view.findViewById(R.id.item_station_tv_pass);
            busstationviewholder.stationView = (TextView) view.findViewById(R.id.item_station_tv_station);
            busstationviewholder.commingLayout = (LinearLayout) view.findViewById(R.id.item_station_liner_comming);
            busstationviewholder.hereView = (TextView) view.findViewById(R.id.item_station_tv_here);
            busstationviewholder.notStartView = (TextView) view.findViewById(R.id.item_station_tv_notstart);
            busstationviewholder.timeView = (TextView) view.findViewById(R.id.item_station_tv_time);
            view.setTag(busstationviewholder);
        } else {
            busstationviewholder = (BusStationViewHolder) view.getTag();
        }
        busstationviewholder.carNumView.setText(busstationroadmodel.rn);
        busstationviewholder.passView.setText(busstationroadmodel.dn);
        // Each branch sets all three indicator views, because a recycled row may carry another
        // state. Example: BusStation 3 with BusTime "5" shows the coming layout with "3" and "5",
        // while -1 shows only the not-started view.
        if (busstationroadmodel.BusStation == -1) {
            busstationviewholder.notStartView.setVisibility(View.VISIBLE);
            busstationviewholder.commingLayout.setVisibility(View.GONE);
            busstationviewholder.hereView.setVisibility(View.GONE);
        } else if (busstationroadmodel.BusStation == 0) {
            busstationviewholder.hereView.setVisibility(View.VISIBLE);
            busstationviewholder.notStartView.setVisibility(View.GONE);
            busstationviewholder.commingLayout.setVisibility(View.GONE);
            busstationviewholder.timeView.setText(busstationroadmodel.BusTime);
        } else if (busstationroadmodel.BusStation == -2) {
            busstationviewholder.hereView.setVisibility(View.GONE);
            busstationviewholder.notStartView.setVisibility(View.GONE);
            busstationviewholder.commingLayout.setVisibility(View.GONE);
        } else {
            busstationviewholder.hereView.setVisibility(View.GONE);
            busstationviewholder.notStartView.setVisibility(View.GONE);
            busstationviewholder.commingLayout.setVisibility(View.VISIBLE);
            busstationviewholder.stationView.setText((new StringBuilder(String.valueOf(busstationroadmodel.BusStation))).toString());
            busstationviewholder.timeView.setText(busstationroadmodel.BusTime);
        }
        return view;
    }

    public void updateStations(List<BusFromStation> list) {
        for (int i = 0; i < list.size(); i++) {
            // Each record's i field is boxed as the lookup key. When findItem returns null, that
            // record is skipped and no row changes.
            BusStationRoadModel busstationroadmodel = (BusStationRoadModel) findItem(Integer.valueOf(((BusFromStation) list.get(i)).i));
            if (busstationroadmodel != null) {
                busstationroadmodel.BusStation = ((BusFromStation) list.get(i)).c;
                // The time is stored as text so newView can pass it straight to setText.
                busstationroadmodel.BusTime = (new StringBuilder(String.valueOf(((BusFromStation) list.get(i)).time))).toString();
            }
        }
        // Called once after all records, not once per record.
        refresh();
    }
}
