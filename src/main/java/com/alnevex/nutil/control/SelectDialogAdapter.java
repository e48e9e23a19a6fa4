/*
 * Shows plain strings as rows of a ListView for a selection dialog. Rows are built from a reused
 * view and the ViewHolder stored in its tag. A click reports the item and its position to the
 * optional ItemSelectListener, then closes the dialog passed to the constructor.
 */
package com.alnevex.nutil.control;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.res.IdRes;
import com.alnevex.res.LayoutRes;
import com.alnevex.nutil.base.ItemAdapter;

/**
 * 选择项列表适配器
 * 
 */
public class SelectDialogAdapter extends ItemAdapter<String, String> {

	private LayoutInflater layoutInflater = null;
	private Dialog dialog = null;
	
	public SelectDialogAdapter(ListView listView, Context context, Dialog dialog) {
		super(listView, context);
		layoutInflater = LayoutInflater.from(context);
		this.dialog = dialog;
	}

	@Override
	public boolean matches(String oldItem, String newItem) {
		// Two items match when their strings are equal.
		return oldItem.equals(newItem);
	}

	@Override
	public View newView(int position, View convertView, ViewGroup parent, Context context, String obj) {
		ViewHolder holder;
		// A row is inflated and tagged only when no recycled view is passed in; a reused view
		// brings its holder back through the tag.
		if (convertView == null) {
			convertView = layoutInflater.inflate(LayoutRes.custom_select_dialog_item, null);
			holder = new ViewHolder(this);
			holder.textView = (TextView) convertView.findViewById(IdRes.txt_select_dialog_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(obj);
		return convertView;
	}

	//----------------------选择项事件相关------------------------
	
	private ItemSelectListener<String> listener = null;
	
	/**
	 *  选中事件
	 * @param listener
	 */
	public void setListener(ItemSelectListener<String> listener) {
		this.listener = listener;
	}
	
	/**
	 * 选中的
	 */
	@Override
	protected void onItemClicked(String item, int position, View view) {
		if(listener !=null){
			listener.onItemSelected(item, position);
		}
		// The listener runs before the dialog is closed; clearing the field afterwards means later
		// clicks only notify the listener.
		if(dialog!=null){
			if(dialog.isShowing()){
				dialog.cancel();
			}
		}
		dialog = null;
	}
}
