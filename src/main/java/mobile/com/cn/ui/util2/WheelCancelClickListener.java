/*
 * Handles the cancel button of WheelSelectDialog: it closes the dialog and tells the callback it
 * finished without a value.
 */
package mobile.com.cn.ui.util2;

import android.app.AlertDialog;
import android.view.View;

import mobile.com.cn.ui.ResultCallback;

class WheelCancelClickListener implements View.OnClickListener
{
    final WheelSelectDialog owner;
    private final AlertDialog dialog;
    private final ResultCallback callback;
   
    
    WheelCancelClickListener(final WheelSelectDialog owner, final AlertDialog dialog, final ResultCallback callback) {
        this.owner = owner;
        this.dialog=dialog;
        this.callback = callback;
    }
    @Override
    public void onClick(final View view) {
        this.dialog.cancel();
        if (this.callback != null) {
            // Only onComplete is called, never onSuccess, so no value reaches the caller; the call
            // is skipped when there is no callback.
            this.callback.onComplete();
        }
    }
}
