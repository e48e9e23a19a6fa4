/*
 * A Runnable that AddCollectionHandler.onError posts through runOnUiThread, because Toast must be
 * shown on the UI thread; it shows a fixed add-failed message.
 */
package mobile.com.cn.ui.util;

import android.widget.Toast;

import com.alnevex.nutil.base.BaseActivity;

class AddErrorToast implements Runnable {
    final AddCollectionHandler handler;
    private final BaseActivity activity;

    AddErrorToast(AddCollectionHandler handler0, BaseActivity activity0) {
        handler = handler0;
        activity = activity0;
    }

    @Override
    public void run() {
		Toast.makeText(activity, "收藏失败", Toast.LENGTH_SHORT).show();
    }
}
