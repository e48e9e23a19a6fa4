/*
 * Holds a city row's text view so a recycled row can be refilled without a lookup.
 */
package mobile.com.cn.ui.adapter;

import android.widget.TextView;

class CityViewHolder
{
    final CityListAdapter adapter;
    public TextView cityName;

    CityViewHolder(CityListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
