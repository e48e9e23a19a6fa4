/*
 * List adapter for collection entries that switches each row between a normal entry and a "more"
 * footer. Child views are looked up once per inflated row and cached in an ItemHolder stored as
 * the view's tag. matches always returns false, and onItemClicked does nothing here.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.BusCollectionModel;

public class BusCollectionAdapter extends ItemAdapter<BusCollectionModel, String> {
    private Context context;
    private LayoutInflater inflater = null;

    public BusCollectionAdapter(ListView listview, Context context) {
        super(listview, context);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public boolean matches(BusCollectionModel buscollectionmodel, String s) {
        return false;
    }

    @Override
    protected void onItemClicked(BusCollectionModel buscollectionmodel, int i, View view) {
    }

    @Override
    public View newView(int i, View view, ViewGroup viewgroup, Context context, BusCollectionModel buscollectionmodel) {
        ItemHolder itemholder;
        // A new row is inflated and its four child views are looked up once. A recycled row reuses
        // the holder from its tag, so both branches below must reset visibility, because the view
        // may last have shown the other kind of entry.
        if (view == null) {
            view = inflater.inflate(R.layout.item_list_collect, null);
            itemholder = new ItemHolder(this);
            itemholder.titleView = (TextView) view.findViewById(R.id.item_search_tv_carNum);
            itemholder.contentView = (TextView) view.findViewById(R.id.item_search_tv_carTrip);
            itemholder.moreLayout = (RelativeLayout) view.findViewById(R.id.footer_rela_more);
            itemholder.itemLayout = (RelativeLayout) view.findViewById(R.id.item_search_rela_item);
            view.setTag(itemholder);
        } else {
            itemholder = (ItemHolder) view.getTag();
        }
        // Type 111 marks the footer: only the more layout shows, and the text views keep whatever
        // they held before.
        if (buscollectionmodel.type == 111) {
            itemholder.itemLayout.setVisibility(View.GONE);
            itemholder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            itemholder.itemLayout.setVisibility(View.VISIBLE);
            itemholder.moreLayout.setVisibility(View.GONE);
            itemholder.titleView.setText(buscollectionmodel.title);
            itemholder.contentView.setText(buscollectionmodel.content);
        }
        return view;
    }
}
