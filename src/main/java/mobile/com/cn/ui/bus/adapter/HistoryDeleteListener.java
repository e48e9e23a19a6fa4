/*
 * Removes one translate history entry when its delete icon is tapped: it drops the row from the
 * adapter, deletes the record through HistoryUtil, then refreshes the list.
 */
package mobile.com.cn.ui.bus.adapter;

import android.view.View;

import mobile.com.cn.ui.sql.model.TranslateHistoryModel;
import mobile.com.cn.ui.util.HistoryUtil;

class HistoryDeleteListener implements View.OnClickListener
{
	final TranslateHistoryAdapter adapter;
	private final TranslateHistoryModel model;
	private final int position;

	HistoryDeleteListener(TranslateHistoryAdapter adapter, int position,
			TranslateHistoryModel model)
	{
		this.adapter=adapter;
		this.position = position;
		this.model = model;
	}

	@Override
	public void onClick(View v)
	{
		// The position is the one captured when the row was bound; the refresh that follows
		// rebinds the rows, so later rows get listeners with their new positions.
		this.adapter.removeAt(position);
		new HistoryUtil(this.adapter.context).deleteTranslateHistory(this.model);
		this.adapter.refresh();
	}

}
