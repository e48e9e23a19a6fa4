package mobile.com.cn.ui.bus.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one plan step row's views; type records the step type the row was inflated for.
 */
class PlanViewHolder {
	/**
	 * Set when the row is inflated; the view fields match that step type's layout.
	 */
	int type;
	public TextView startText;
	public TextView walkNumText;
	public TextView busUpText;
	public TextView busDownText;
	public TextView subwayUpText;
	public TextView subwayNumText;
	public TextView subwayDownText;
	public TextView endText;
	public LinearLayout busTimeLayout;
	public RelativeLayout busTextLayout;
	/**
	 * The owning adapter, fixed at construction.
	 */
	final BusPlanAdapter adapter;

	PlanViewHolder(BusPlanAdapter adapter){
		this.adapter = adapter;
	}

}
