/*
 * Caches the line name, count, time, not-started, here and coming views of a wait time row;
 * BusWaitTimeAdapter fills it once and reuses it on recycled rows.
 */
package mobile.com.cn.ui.bus.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class WaitTimeViewHolder
{
	public TextView carNumText;
	public TextView  stationText;
	public TextView timeText;
	public TextView  notStartText;
	public TextView hereText;
	public LinearLayout comingLayout;
	final BusWaitTimeAdapter adapter;
	public WaitTimeViewHolder(BusWaitTimeAdapter adapter)
	{
		this.adapter=adapter;
	}
}
