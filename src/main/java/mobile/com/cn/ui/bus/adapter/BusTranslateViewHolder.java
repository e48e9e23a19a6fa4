/*
 * Holds a transfer plan row's five text views and its icon, attached as the row's tag so a
 * recycled row skips the lookups.
 */
package mobile.com.cn.ui.bus.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class BusTranslateViewHolder {
    public TextView busListView;
    final BusTranslateAdapter adapter;
    public TextView numberView;
    public ImageView passIcon;
    public TextView timeView;
    public TextView walkView;
    public TextView longView;

    public BusTranslateViewHolder(BusTranslateAdapter bustranslateadapter) {
        adapter = bustranslateadapter;
    }
}
