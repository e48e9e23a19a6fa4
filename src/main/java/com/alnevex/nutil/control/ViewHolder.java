/*
 * Keeps the text view of one select-dialog row, stored as that row view's tag.
 */
package com.alnevex.nutil.control;

import android.widget.TextView;

public class ViewHolder {

	final SelectDialogAdapter adapter;

	/**
	 * 文本信息
	 */
	public TextView textView;

	public ViewHolder(SelectDialogAdapter selectDialogAdapter) {
		adapter = selectDialogAdapter;
	}
}
