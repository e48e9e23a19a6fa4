/*
 * Renders map station rows, each showing a station name, a route number and a distance text. The
 * three text views are cached in a BusMapViewHolder set as the tag of each inflated view and read
 * back when a view is recycled. matches always returns false, and onItemClicked does nothing here.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.BusMapModel;

public class BusMapAdapter extends ItemAdapter<BusMapModel, String> {
    private Context context;
    private LayoutInflater inflater = null;

    public BusMapAdapter(ListView listview, Context context) {
        super(listview, context);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public boolean matches(BusMapModel busmapmodel, String s) {
        return false;
    }

    @Override
    protected void onItemClicked(BusMapModel busmapmodel, int i, View view) {
    }

    @Override
    public View newView(int i, View view, ViewGroup viewgroup, Context context, BusMapModel busmapmodel) {
        BusMapViewHolder busmapviewholder;
        // Only a null convertView is inflated. Otherwise the holder comes from the tag, so every
        // field below is rewritten on each bind to clear the previous row's values.
        if (view == null) {
            busmapviewholder = new BusMapViewHolder(this);
            view = inflater.inflate(R.layout.item_busstationmap, null);
            busmapviewholder.stationNameView = (TextView) view.findViewById(R.id.item_stationmap_tv_station);
            busmapviewholder.routeView = (TextView) view.findViewById(R.id.item_stationmap_tv_route);
            busmapviewholder.longView = (TextView) view.findViewById(R.id.item_stationmap_tv_long);
            view.setTag(busmapviewholder);
        } else {
            busmapviewholder = (BusMapViewHolder) view.getTag();
        }
        busmapviewholder.stationNameView.setText(busmapmodel.stationName);
        busmapviewholder.routeView.setText(busmapmodel.routeNumber);
        // stationLong is turned into text through String.valueOf before setText, so whatever its
        // type it shows in default text form.
        busmapviewholder.longView.setText((new StringBuilder(String.valueOf(busmapmodel.stationLong))).toString());
        return view;
    }
}
