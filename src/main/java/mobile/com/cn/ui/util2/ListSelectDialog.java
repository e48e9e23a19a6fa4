/*
 * Builds a full-width action sheet pinned to the bottom of the screen that lists strings and
 * reports the tapped one through ListSelectCallback. DialogManager creates the task, and perform
 * runs later with the activity that will host the dialog.
 */
package mobile.com.cn.ui.util2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.control.ItemSelectListener;
import com.alnevex.nutil.control.SelectDialogAdapter;

import java.util.List;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;

class ListSelectDialog extends ActivityTask
{
	final DialogManager owner;
	private final String title;
	private final List items;
	private final ItemSelectListener callback;
	
	ListSelectDialog(final DialogManager owner, final String s, final List list, final ItemSelectListener listener) {
		this.owner = owner;
		this.title = s;
		this.items = list;
		this.callback = listener;
	}
	
	@Override
    public void perform(final BaseActivity activity) {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        final Window window = dialog.getWindow();
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.custom_select_dialog_camare, null);
        // Setting the minimum width to the screen width makes the sheet span the display from edge
        // to edge.
        inflate.setMinimumWidth(DeviceUtil.getScreenWidth(activity));
        window.setContentView(inflate);
        // Bottom-left gravity with x and y reset to 0 anchors the sheet flush to the bottom corner
        // of the screen.
        window.setGravity(Gravity.BOTTOM|Gravity.LEFT);
        final WindowManager.LayoutParams attr = window.getAttributes();
        attr.x = 0;
        attr.y = 0;
        window.setAttributes(attr);
        final ListView listView = (ListView)window.findViewById(R.id.lv_dialog_select);
        final TextView textView = (TextView)window.findViewById(R.id.dialog_title);
        textView.setText(this.title);
        final SelectDialogAdapter selectDialogAdapter = new SelectDialogAdapter(listView, activity, dialog);
        selectDialogAdapter.addAll(this.items);
        // The callback is given the dialog so that a selection can dismiss it.
        selectDialogAdapter.setListener(new ListSelectCallback(this, this.callback, dialog));
        selectDialogAdapter.refresh();
        // Shown last, once the content and list rows are in place.
        dialog.show();
    }
}
