/*
 * Shows saved translate history entries as rows with a start name, an end name and a delete icon.
 * newView inflates item_list_history only when no view is recycled and caches its views in a
 * HistoryViewHolder. Each bind attaches a new HistoryDeleteListener for the row's current index.
 * Tapping a row does nothing, and a filter never matches any entry.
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
import mobile.com.cn.ui.sql.model.TranslateHistoryModel;

public class TranslateHistoryAdapter extends ItemAdapter<TranslateHistoryModel, String>
{
	private LayoutInflater inflater = null;
    /**
     * Package-visible so HistoryDeleteListener can build a HistoryUtil from it.
     */
    Context context;
	public TranslateHistoryAdapter(ListView list, Context ctx)
	{
		super(list, ctx);
		this.inflater = LayoutInflater.from(ctx);
		this.context = ctx;
	}

	@Override
	public View newView(int index, View convertView, ViewGroup container,
			Context ctx, TranslateHistoryModel item)
	{
		HistoryViewHolder historyViewHolder;
		
		if(null == convertView)
		{
                convertView = inflater.inflate(R.layout.item_list_history,
                                null);
                historyViewHolder = new HistoryViewHolder(this);
                historyViewHolder.fromText = (TextView) convertView
                                .findViewById(R.id.item_history_tv_from);
                historyViewHolder.toText = (TextView) convertView
                                .findViewById(R.id.item_history_tv_to);
                historyViewHolder.deleteIcon = (ImageView) convertView
                                .findViewById(R.id.item_history_iv_delete);
                convertView.setTag(historyViewHolder);
        }
        else
        {
            historyViewHolder = (HistoryViewHolder) convertView.getTag();
        }
		
		historyViewHolder.fromText.setText(item.startname);
		historyViewHolder.toText.setText(item.endname);
		// A new listener on each bind keeps the captured index in step with the row's position
		// after recycling or a removal.
		historyViewHolder.deleteIcon.setOnClickListener(new HistoryDeleteListener(this,index,item));
		
		return convertView;
	}

	@Override
	public boolean matches(TranslateHistoryModel item, String filter)
	{
		return false;
	}

	@Override
	protected void onItemClicked(TranslateHistoryModel item, int index,
			View view)
	{
		
	}

}
