/*
 * Lists saved locations by name and address, and turns an entry named "footer" into a clear row.
 * Each row's views are looked up once and cached in a PositionViewHolder tag. matches always
 * returns false, and onItemClicked does nothing here.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.PositionModel;

public class PositionAdapter extends ItemAdapter<PositionModel, String> {
    private Context context;
    private LayoutInflater inflater = null;

    public PositionAdapter(ListView listview, Context context) {
        super(listview, context);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public boolean matches(PositionModel positionmodel, String s) {
        return false;
    }

    @Override
    protected void onItemClicked(PositionModel positionmodel, int i, View view) {
    }

    @Override
    public View newView(int i, View view, ViewGroup viewgroup, Context context, PositionModel positionmodel) {
        PositionViewHolder positionviewholder;
        // Only a null convertView is inflated. Otherwise the holder is read from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_list_location, null);
            positionviewholder = new PositionViewHolder(this);
            positionviewholder.carNumView = (TextView) view.findViewById(R.id.item_location_tv_carNum);
            positionviewholder.carTripView = (TextView) view.findViewById(R.id.item_location_tv_carTrip);
            positionviewholder.locationLayout = (LinearLayout) view.findViewById(R.id.location_liner);
            positionviewholder.clearView = (TextView) view.findViewById(R.id.footer_tv_clear);
            view.setTag(positionviewholder);
        } else {
            positionviewholder = (PositionViewHolder) view.getTag();
        }
        // The name doubles as a marker: an entry named exactly "footer" hides the location layout
        // and shows the clear view. The name must not be null, since equals is called on it.
        if (positionmodel.name.equals("footer")) {
            positionviewholder.locationLayout.setVisibility(View.GONE);
            positionviewholder.clearView.setVisibility(View.VISIBLE);
        } else {
            // Both views are reset on each bind, because a recycled row may last have been the
            // footer.
            positionviewholder.clearView.setVisibility(View.GONE);
            positionviewholder.locationLayout.setVisibility(View.VISIBLE);
            positionviewholder.carNumView.setText(positionmodel.name);
            positionviewholder.carTripView.setText(positionmodel.address);
        }
        return view;
    }
}
