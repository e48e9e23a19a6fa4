/*
 * Shows a two-choice picker made of two icons, marks the current value as selected and reports the
 * tapped choice's label through a ResultCallback. SexManClickListener handles the first icon and
 * returns options[0]; SexLadyClickListener handles the second and returns options[1]. The dialog
 * is built with the activity stored at construction and registered with the one passed to perform.
 */
package mobile.com.cn.ui.util2;

import android.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ResultCallback;

class SexDialog extends ActivityTask
{
	final DialogManager owner;
	private final BaseActivity activity;
	private final String title;
	private final int sex;
	private final ResultCallback callback;
	private final String[] options;
	
	
	SexDialog(final DialogManager owner, final BaseActivity activity, final String s, final int n, final ResultCallback callback, final String[] options) {
		this.owner = owner;
		this.activity = activity;
		this.title = s;
		this.sex = n;
		this.callback = callback;
		this.options = options;
	}
	
	@Override
	public void perform(final BaseActivity activity) {
		final AlertDialog create = new AlertDialog.Builder(this.activity).create();
        create.show();
        create.setCancelable(true);
        // The back key cancels the dialog without reporting anything, and touches outside it are
        // ignored.
        create.setCanceledOnTouchOutside(false);
        final Window window = create.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 80 percent of the screen, for example 864 pixels on a 1080-pixel screen.
        attributes.width = (int)(DeviceUtil.getScreenWidth(this.activity) * 0.8);
        attributes.alpha = 0.9f;
        window.setAttributes(attributes);
        window.setContentView(R.layout.custom_sexdialog);
        ((TextView)window.findViewById(R.id.dialog_title)).setText(this.title);
        final ImageView imageView = (ImageView)window.findViewById(R.id.dialog_iv_sex_man);
        final ImageView imageView2 = (ImageView)window.findViewById(R.id.dialog_iv_sex_lady);
        // Only 0 and 1 preselect an icon; any other value leaves both icons unselected.
        if (this.sex == 0) {
            imageView.setSelected(true);
        }
        else if (this.sex == 1) {
            imageView2.setSelected(true);
        }
        // Both listeners call the callback without a null check and read options by index, so
        // callback must be non-null and options must hold at least two labels.
        imageView.setOnClickListener(new SexManClickListener(this, this.callback, this.options, create));
        imageView2.setOnClickListener(new SexLadyClickListener(this, this.callback, this.options, create));
        activity.getDialogs().add(create);
	}
}
