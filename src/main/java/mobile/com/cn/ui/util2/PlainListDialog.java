/*
 * Shows a titled list of strings in an AlertDialog at its default centred placement, with
 * PlainListCallback reporting the tapped item. DialogManager builds the task, and perform later
 * runs it with the hosting activity.
 */
package mobile.com.cn.ui.util2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.control.ItemSelectListener;
import com.alnevex.nutil.control.SelectDialogAdapter;

import java.util.List;

import mobile.com.cn.ui.R;

class PlainListDialog extends ActivityTask
{
    final DialogManager owner;
    private final String title;
    private final List items;
    private final ItemSelectListener callback;
    
    PlainListDialog(final DialogManager owner, final String s, final List list, final ItemSelectListener listener) {
       this.owner = owner;
        this.title = s;
        this.items = list;
        this.callback = listener;
    }
    
    @Override
    public void perform(final BaseActivity activity) {
        final Dialog dialog = new AlertDialog.Builder(activity).create();
        // Shown before setContentView because an AlertDialog installs its own content on first
        // show, which would replace the custom layout.
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.custom_select_dialog);
        final ListView listView = (ListView)window.findViewById(R.id.lv_dialog_select);
        ((TextView)window.findViewById(R.id.dialog_title)).setText(this.title);
        final SelectDialogAdapter selectDialogAdapter = new SelectDialogAdapter(listView, activity, dialog);
        selectDialogAdapter.addAll(this.items);
        // Passing the dialog lets a selection close it.
        selectDialogAdapter.setListener(new PlainListCallback(this, this.callback, dialog));
        selectDialogAdapter.refresh();
    }
}
