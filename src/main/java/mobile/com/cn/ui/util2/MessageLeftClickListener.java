/*
 * Handles the left button of MessageDialog and reports a dismissal through
 * ConfirmListener.onCancel.
 */
package mobile.com.cn.ui.util2;

import android.app.AlertDialog;
import android.view.View;

import com.alnevex.nutil.base.listener.ConfirmListener;

class MessageLeftClickListener implements View.OnClickListener
{
    final MessageDialog owner;
    private final AlertDialog dialog;
    private final ConfirmListener callback;
    
    MessageLeftClickListener(final MessageDialog owner,  final AlertDialog dialog, final ConfirmListener callback) {
        this.owner = owner;
        this.dialog=dialog;
        this.callback = callback;
    }
    @Override
    public void onClick(final View view) {
        // The dialog is closed even when no listener was given, and it is closed before onCancel
        // runs.
        this.dialog.cancel();
        // the left button dismisses: 知道了 / 取消
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }
}
