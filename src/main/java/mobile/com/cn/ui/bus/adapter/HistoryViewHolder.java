/*
 * Caches the from, to and delete views of one history row, so TranslateHistoryAdapter can bind a
 * recycled row without new lookups.
 */
package mobile.com.cn.ui.bus.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class HistoryViewHolder
{
	public TextView fromText;
	public TextView toText;
	public ImageView deleteIcon;
	final TranslateHistoryAdapter adapter;
	public HistoryViewHolder(TranslateHistoryAdapter adapter)
	{
		this.adapter=adapter;
	}
}
