/*
 * Handles the confirm button of WheelSelectDialog by turning the wheel's current position into the
 * matching value from the list.
 */
package mobile.com.cn.ui.util2;

import android.app.AlertDialog;
import android.view.View;

import java.util.List;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.view.WheelView.WheelView;

class WheelConfirmClickListener implements View.OnClickListener
{
    final WheelSelectDialog owner;
    private final AlertDialog dialog;
    private final ResultCallback callback;
    private final WheelView wheel;
    private final List items;
    
    WheelConfirmClickListener(final WheelSelectDialog owner, final AlertDialog dialog, final ResultCallback callback, final WheelView wheel, final List items) {
        this.owner = owner;
        this.dialog=dialog;
        this.callback = callback;
        this.wheel = wheel;
        this.items = items;
    }
    @Override
    public void onClick(final View view) {
        // The dialog closes even when no callback was given.
        this.dialog.cancel();
        if (this.callback != null) {
            final int currentItem = this.wheel.getCurrentItem();
            // The wheel index selects from the same list the adapter shows. For example, with
            // items [150, 160, 170] and the wheel on index 1, onSuccess receives 160. Every
            // element must be an Integer for the cast to succeed.
            this.callback.onSuccess((Integer) this.items.get(currentItem));
        }
    }
}
