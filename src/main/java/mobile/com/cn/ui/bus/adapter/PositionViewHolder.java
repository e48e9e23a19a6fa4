/*
 * Holds a location row's name and address views, their container and the clear view, so the
 * adapter can flip a row between entry and footer.
 */
package mobile.com.cn.ui.bus.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class PositionViewHolder {
    public TextView carNumView;
    public TextView carTripView;
    public TextView clearView;
    public LinearLayout locationLayout;
    final PositionAdapter adapter;

    public PositionViewHolder(PositionAdapter positionadapter) {
        adapter = positionadapter;
    }
}
