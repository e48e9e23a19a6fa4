/*
 * Lists search results, one row per BusModel. Its n field is the title, and its c field is shown
 * between a fixed prefix and suffix. Views are reused through a BusSearchViewHolder kept as the
 * row tag. matches always returns false, and onItemClicked does nothing here.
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
import mobile.com.cn.ui.bus.model.BusModel;

public class BusSearchAdapter extends ItemAdapter<BusModel, String> {
    private Context context;
    private LayoutInflater inflater = null;

    public BusSearchAdapter(ListView listview, Context context) {
        super(listview, context);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public boolean matches(BusModel busmodel, String s) {
        return false;
    }

    @Override
    protected void onItemClicked(BusModel busmodel, int i, View view) {
    }

    @Override
    public View newView(int i, View view, ViewGroup viewgroup, Context context, BusModel busmodel) {
        BusSearchViewHolder bussearchviewholder;
        // A null convertView is inflated and its two text views are looked up once. Otherwise the
        // cached holder is reused and both texts are overwritten below.
        if (view == null) {
            view = inflater.inflate(R.layout.item_list_search, null);
            bussearchviewholder = new BusSearchViewHolder(this);
            bussearchviewholder.carNumView = (TextView) view.findViewById(R.id.item_search_tv_carNum);
            bussearchviewholder.carTripView = (TextView) view.findViewById(R.id.item_search_tv_carTrip);
            view.setTag(bussearchviewholder);
        } else {
            bussearchviewholder = (BusSearchViewHolder) view.getTag();
        }
        bussearchviewholder.carNumView.setText(busmodel.n);
        // c is appended through a StringBuilder, so it appears as text between the two fixed
        // strings.
        bussearchviewholder.carTripView.setText((new StringBuilder("\u9014\u5F84")).append(busmodel.c).append("\u6761\u7EBF\u8DEF").toString());
        return view;
    }
}
