/*
 * A Runnable that AddCollectionHandler posts through runOnUiThread after a successful add, so
 * Toast runs on the UI thread; it shows a fixed add-succeeded message.
 */
package mobile.com.cn.ui.util;

import android.widget.Toast;

import com.alnevex.nutil.base.BaseActivity;

class AddSuccessToast implements Runnable {
    final AddCollectionHandler handler;
    private final BaseActivity activity;

    AddSuccessToast(AddCollectionHandler handler0, BaseActivity activity0) {
        handler = handler0;
        activity = activity0;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
    }
}
