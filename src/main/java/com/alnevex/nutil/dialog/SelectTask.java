package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.res.IdRes;
import com.alnevex.res.LayoutRes;
import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.control.ItemSelectListener;
import com.alnevex.nutil.control.SelectDialogAdapter;

import java.util.List;

/**
 * Shows a single-choice list dialog whose rows come from the given items and whose picks go to the
 * listener.
 */
class SelectTask extends ActivityTask {
	
	final Analytics owner;
	
	private final String title;
	private final List items;
	private final ItemSelectListener listener;
	
	/**
	 * 
	 * @param owner holds a reference to the parent analytics object
	 * @param title title to display at the top of the dialog
	 * @param items list of options for the user to select
	 * @param listener callback handler for item selection
	 */
	SelectTask(Analytics owner, String title, List items, ItemSelectListener listener) {
		this.owner = owner;
		this.title = title;
		this.items = items;
		this.listener = listener;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		AlertDialog dlg = new AlertDialog.Builder(activity).create();
		// The dialog must be shown before setContentView on its window; the custom layout is
		// applied to the created window.
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(LayoutRes.custom_select_dialog);
		ListView lv = (ListView) window.findViewById(IdRes.lv_dialog_select);
		TextView txtTitle = (TextView) window.findViewById(IdRes.dialog_title);
		txtTitle.setText(title);
		
		// The adapter binds itself to the list view in its constructor, and refresh attaches the
		// click handlers after the items are added.
		SelectDialogAdapter adapter = new SelectDialogAdapter(lv, activity, dlg);
		adapter.addAll(items);
		adapter.setListener(listener);
		adapter.refresh();
	}

}
