/*
 * Lists transfer plans, one row per BusTranslateModel, showing bus titles, time, distance, walking
 * distance and a number. A BusTranslateViewHolder stored as the view's tag carries six looked-up
 * views, so recycled rows skip the lookups. matches always returns false, and onItemClicked does
 * nothing here.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.BusTranslateModel;

public class BusTranslateAdapter extends ItemAdapter<BusTranslateModel, String> {
    private Context context;
    private LayoutInflater inflater = null;
    private final String translateTag = "TranslateAdapter";

    public BusTranslateAdapter(ListView listview, Context context) {
        super(listview, context);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public boolean matches(BusTranslateModel bustranslatemodel, String s) {
        return false;
    }

    @Override
    protected void onItemClicked(BusTranslateModel bustranslatemodel, int i, View view) {
    }

    @Override
    public View newView(int i, View view, ViewGroup viewgroup, Context context, BusTranslateModel bustranslatemodel) {
        BusTranslateViewHolder bustranslateviewholder;
        // Only a null convertView is inflated. Otherwise the holder comes from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_list_translate, null);
            bustranslateviewholder = new BusTranslateViewHolder(this);
            bustranslateviewholder.busListView = (TextView) view.findViewById(R.id.item_translate_tv_buslist);
            bustranslateviewholder.passIcon = (ImageView) view.findViewById(R.id.item_translate_iv_pass);
            bustranslateviewholder.timeView = (TextView) view.findViewById(R.id.item_translate_tv_time);
            bustranslateviewholder.longView = (TextView) view.findViewById(R.id.item_translate_tv_long);
            bustranslateviewholder.walkView = (TextView) view.findViewById(R.id.item_translate_tv_walk);
            bustranslateviewholder.numberView = (TextView) view.findViewById(R.id.item_translate_tv_number);
            view.setTag(bustranslateviewholder);
        } else {
            bustranslateviewholder = (BusTranslateViewHolder) view.getTag();
        }
        // Each of the five text fields is set on every bind, so a recycled row never shows the
        // previous plan's text.
        bustranslateviewholder.busListView.setText(bustranslatemodel.busTitle);
        bustranslateviewholder.timeView.setText(bustranslatemodel.Time);
        bustranslateviewholder.longView.setText(bustranslatemodel.Long);
        bustranslateviewholder.walkView.setText(bustranslatemodel.walkLong);
        // Number goes through String.valueOf before setText, so it is shown as the text of its
        // value.
        bustranslateviewholder.numberView.setText((new StringBuilder(String.valueOf(bustranslatemodel.Number))).toString());
        return view;
    }
}
