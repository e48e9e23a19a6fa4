/*
 * Builds a two-button message dialog with a title and body text, and routes its buttons to a
 * ConfirmListener. The left button goes to MessageLeftClickListener and the right button to
 * MessageRightClickListener. The dialog is built and sized with the activity given at
 * construction, then registered in the getDialogs list of the activity passed to perform.
 */
package mobile.com.cn.ui.util2;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.listener.ConfirmListener;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;

class MessageDialog extends ActivityTask
{
    final DialogManager owner;
    private final BaseActivity activity;
    private final String title;
    private final boolean leftAlign;
    private final String message;
    private final String[] options;
    private final ConfirmListener callback;
    
    MessageDialog(final DialogManager owner, final BaseActivity activity, final String s, final boolean leftAlign, final String s2, final String[] options, final ConfirmListener callback) {
        this.owner = owner;
        this.activity = activity;
        this.title = s;
        this.leftAlign = leftAlign;
        this.message = s2;
        this.options = options;
        this.callback = callback;
    }
    
    @Override
    public void perform(final BaseActivity activity) {
        final AlertDialog create = new AlertDialog.Builder(this.activity).create();
        // An AlertDialog installs its own content when first shown, so show must come before
        // window.setContentView or the custom layout would be replaced.
        create.show();
        create.setCancelable(true);
        // The back key cancels the dialog but a touch outside it does not, and cancelling this way
        // calls neither listener method.
        create.setCanceledOnTouchOutside(false);
        final Window window = create.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height=WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog is 80 percent of the screen width: on a 1080-pixel-wide screen it is 864
        // pixels wide.
        attributes.width = (int)(DeviceUtil.getScreenWidth(this.activity) * 0.8);
        attributes.alpha = 0.9f;
        window.setAttributes(attributes);
        window.setContentView(R.layout.custom_dialog);
        ((TextView)window.findViewById(R.id.dialog_title)).setText(this.title);
        final TextView textView = (TextView)window.findViewById(R.id.dialog_message);
        // Without leftAlign, the message keeps the gravity set in the layout.
        if (this.leftAlign) {
            textView.setGravity(Gravity.LEFT);
        }
        textView.setText(this.message);
        final Button button = (Button)window.findViewById(R.id.dialog_btn_left);
        // A non-null options array needs at least two entries: index 0 labels the left button and
        // index 1 the right. A null array keeps the labels from the layout.
        if (this.options != null && this.options[0] != "") {
            button.setText(this.options[0]);
        }
        button.setOnClickListener(new MessageLeftClickListener(this, create, this.callback));
        final Button button2 = (Button)window.findViewById(R.id.dialog_btn_right);
        if (this.options != null && this.options[1] != "") {
            button2.setText(this.options[1]);
        }
        button2.setOnClickListener(new MessageRightClickListener(this, this.callback,create));
        // This uses perform's activity parameter, not the activity stored at construction.
        activity.getDialogs().add(create);
    }
}
