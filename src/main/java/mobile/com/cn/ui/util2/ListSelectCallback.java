/*
 * Bridges item taps from the select adapter to the caller's listener, then closes the action
 * sheet. When no listener was given, a tap does nothing and the sheet stays open.
 */
package mobile.com.cn.ui.util2;

import android.app.Dialog;

import com.alnevex.nutil.control.ItemSelectListener;

class ListSelectCallback extends ItemSelectListener<String>
{
    final ListSelectDialog owner;
    private final ItemSelectListener callback;
    private final Dialog dialog;
    
    ListSelectCallback(final ListSelectDialog owner, final ItemSelectListener callback, final Dialog dialog) {
    	 this.owner = owner;
         this.callback = callback;
         this.dialog = dialog;
    }
    
    @Override
    public void onItemSelected(final String o, final int n) {
        if (this.callback != null) {
            // The caller hears the chosen text and position before the dialog is dismissed.
            this.callback.onItemSelected(o, n);
            this.dialog.dismiss();
        }
    }
}
