/*
 * Forwards a tapped item's text and position from PlainListDialog's adapter to the caller's
 * listener, then dismisses the dialog.
 */
package mobile.com.cn.ui.util2;

import android.app.Dialog;

import com.alnevex.nutil.control.ItemSelectListener;

class PlainListCallback extends ItemSelectListener<String>
{
    final PlainListDialog owner;
    private final ItemSelectListener callback;
    private final Dialog dialog;
    
    PlainListCallback(final PlainListDialog owner, final ItemSelectListener callback, final Dialog dialog) {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }
    
    @Override
    public void onItemSelected(final String s, final int n) {
        // With no listener the tap is ignored and the dialog stays open.
        if (this.callback != null) {
            this.callback.onItemSelected(s, n);
            this.dialog.dismiss();
        }
    }
}
