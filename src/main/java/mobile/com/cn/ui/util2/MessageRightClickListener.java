/*
 * Handles the right button of MessageDialog and reports acceptance through
 * ConfirmListener.onConfirm.
 */
package mobile.com.cn.ui.util2;

import android.app.AlertDialog;
import android.view.View;

import com.alnevex.nutil.base.listener.ConfirmListener;

class MessageRightClickListener implements View.OnClickListener
{
	final MessageDialog owner;
    private final ConfirmListener callback;
    private final AlertDialog dialog;
    
    MessageRightClickListener(final MessageDialog owner, final ConfirmListener callback, final AlertDialog dialog) {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }

	@Override
	public void onClick(View paramView)
	{
	 // the right button acts: 现在登录 / 确定
	 if (this.callback != null) {
            this.callback.onConfirm();
        }
       // Runs after onConfirm, the reverse of the left button's order, and closes the dialog even
       // when no listener was given.
       this.dialog.cancel();
	}
}
