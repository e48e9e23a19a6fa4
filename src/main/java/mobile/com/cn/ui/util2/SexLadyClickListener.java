/*
 * Handles a tap on the second icon of SexDialog: it reports options[1] to the callback and then
 * closes the dialog.
 */
package mobile.com.cn.ui.util2;

import android.app.AlertDialog;
import android.view.View;

import mobile.com.cn.ui.ResultCallback;

class SexLadyClickListener implements View.OnClickListener
{
    final SexDialog owner;
    private final ResultCallback callback;
    private final String[] options;
    private final AlertDialog dialog;
    
    SexLadyClickListener(final SexDialog owner, final ResultCallback callback, final String[] options, final AlertDialog dialog) {
      
    	this.owner = owner;
        this.callback = callback;
        this.options = options;
        this.dialog = dialog;
    }
    @Override
    public void onClick(final View view) {
        // There is no null check, so a null callback or an options array shorter than two throws
        // before the dialog is closed.
        this.callback.onSuccess(this.options[1]);
       this.dialog.cancel();
    }
    
    
}
