/*
 * List adapter that shows each city string in a one-line row and reuses row views through a holder
 * kept in the view tag. Clicks do nothing here, and no city matches any filter string.
 */
package mobile.com.cn.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ItemAdapter;

import mobile.com.cn.ui.R;

/**
 *城市适配
 */

public class CityListAdapter extends ItemAdapter<String, String>
{
    /**
     * Context及引用
     */
    private Context context3;
    private LayoutInflater inflater;


    /**
     * 有参构造方法
     */
    public CityListAdapter(ListView view, Context context)
    {
        super(view, context);
        inflater = LayoutInflater.from(context);
        context3 = context;
    }


    /**
     * 设置标签
     */
    @Override
    public View newView(int position, View convertView, ViewGroup parent, Context context, String city)
    {
        CityViewHolder cityViewHolder;

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_list_seletecity, null);
            cityViewHolder = new CityViewHolder(this);

            cityViewHolder.cityName = (TextView) convertView.findViewById(R.id.item_city);
            // The holder is stored in the tag so that later calls with this recycled row skip the
            // findViewById lookup.
            convertView.setTag(cityViewHolder);
        } else
        {
            cityViewHolder = (CityViewHolder) convertView.getTag();
        }
        // Set on both branches, because a recycled row still shows the city it last held.
        cityViewHolder.cityName.setText(city);

        return convertView;
    }


    @Override
    protected void onItemClicked(String s, int i, View container)
    {

    }


    @Override
    public boolean matches(String s, String s2)
    {
        // Returns false for every pair, so this adapter never reports a city as matching.
        return false;
    }
}
