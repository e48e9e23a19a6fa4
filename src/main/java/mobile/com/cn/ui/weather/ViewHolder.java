/*
 * Holds the views of one forecast row. detailPanel is the panel SectionToggleListener opens and
 * closes, and the adapter records whichever one is open.
 */
package mobile.com.cn.ui.weather;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {
    LinearLayout detailPanel;
    LinearLayout futurePanel;
    ImageView iconView;
    TextView weekText;
    TextView dateText;
    TextView highText;
    TextView lowText;
    TextView windText;
    TextView dayWeatherText;
    TextView nightWeatherText;
    final FutureDayAdapter adapter;

    ViewHolder(FutureDayAdapter adapter) {
        this.adapter = adapter;
    }
}
