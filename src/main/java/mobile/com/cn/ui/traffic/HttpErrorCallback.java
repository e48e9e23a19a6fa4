/*
 * Task that MapResponseHandler posts through the activity when a traffic map request throws. It
 * shows the http_error string as a short toast, where a duration of 0 equals Toast.LENGTH_SHORT.
 */
package mobile.com.cn.ui.traffic;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

import mobile.com.cn.ui.R;

class HttpErrorCallback extends ActivityTask {
    final MapResponseHandler handler;

    HttpErrorCallback(MapResponseHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void perform(BaseActivity activity) {
        Toast.makeText(handler.owner.activity,
                handler.owner.activity.getString(R.string.http_error), 0).show();
    }
}
