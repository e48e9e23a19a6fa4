/*
 * Shows a titled wheel picker over a list of integers with confirm and cancel buttons. The left
 * button confirms through WheelConfirmClickListener, which reads the wheel position back into the
 * list; the right button cancels through WheelCancelClickListener. Layout and width come from the
 * activity given at construction, and the dialog is registered with the activity passed to
 * perform.
 */
package mobile.com.cn.ui.util2;

import android.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

import java.util.List;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.view.WheelView.WheelView;
import mobile.com.cn.ui.view.WheelView.WheelViewAdapter;

class WheelSelectDialog extends ActivityTask
{
    final DialogManager owner;
    private final BaseActivity activity;
    private final String title;
    private final List items;
    private final String[] options;
    private final ResultCallback callback;
    
    
    WheelSelectDialog(final DialogManager owner, final BaseActivity activity, final String s, final List list, final String[] options, final ResultCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.title = s;
        this.items = list;
        this.options = options;
        this.callback = callback;
    }
    
    @Override
    public void perform(final BaseActivity activity) {
        final AlertDialog create = new AlertDialog.Builder(this.activity).create();
        // Shown before setContentView, since an AlertDialog installs its content on first show and
        // would replace the custom layout.
        create.show();
        create.setCancelable(true);
        // The back key cancels without calling the callback, and touches outside the dialog are
        // ignored.
        create.setCanceledOnTouchOutside(false);
        final Window window = create.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height=WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 80 percent of the screen width.
        attributes.width = (int)(DeviceUtil.getScreenWidth(this.activity) * 0.8);
        attributes.alpha = 0.9f;
        window.setAttributes(attributes);
        window.setContentView(R.layout.custom_seletedialog);
        ((TextView)window.findViewById(R.id.dialog_title)).setText(this.title);
        final WheelView wheelView=(WheelView)window.findViewById(R.id.id_province);
        // Seven rows of the list show at a time and the rest scroll.
        wheelView.setVisibleItems(7);
        // The adapter and the confirm listener share this.items, so the wheel index maps directly
        // into the list.
        wheelView.setViewAdapter(new WheelViewAdapter<Integer>(this.activity, this.items));
        final Button button = (Button)window.findViewById(R.id.dialog_btn_left);
        // With a non-null options array, index 0 labels the confirm button and index 1 the cancel
        // button, so at least two entries are needed.
        if (this.options != null && this.options[0] != "") {
            button.setText(this.options[0]);
        }
        button.setOnClickListener(new WheelConfirmClickListener(this, create, this.callback, wheelView, this.items));
        final Button button2 = (Button)window.findViewById(R.id.dialog_btn_right);
        if (this.options != null && this.options[1] != "") {
            button2.setText(this.options[1]);
        }
        button2.setOnClickListener(new WheelCancelClickListener(this, create, this.callback));
        activity.getDialogs().add(create);
    }
}
