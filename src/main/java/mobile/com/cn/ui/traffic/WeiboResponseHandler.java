/*
 * Turns a weibo response into rows for the panel's list. On success the response is cast to
 * ResponseWeibo. Each entry becomes a map holding a fixed icon and its content text, and a new
 * SimpleAdapter binds those two keys to the row layout. Attaching the adapter is posted to the UI
 * thread. The fail and error callbacks leave the list as it is.
 */
package mobile.com.cn.ui.traffic;

import android.widget.SimpleAdapter;

import java.util.HashMap;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.traffic.http.rawmodel.WeiboModel;
import mobile.com.cn.ui.traffic.http.response.ResponseWeibo;

class WeiboResponseHandler extends GsonHttpResponseHandler {

	final WeiboPanel panel;

	WeiboResponseHandler(WeiboPanel panel, Class clazz) {
		super(clazz);
		this.panel = panel;
	}

	@Override
	public void onSuccess(Object response) {
		ResponseWeibo rws = (ResponseWeibo) response;
		bindWeiboData(rws);
	}

	public void bindWeiboData(ResponseWeibo rws) {
		// A null response or a null list leaves the current rows and adapter untouched.
		if (rws == null || rws.retData == null) return;

		panel.weiboItems.clear();
		for (WeiboModel data : rws.retData) {
			HashMap map = new HashMap();
			map.put("logo", R.drawable.old_list_ico_1);
			map.put("content", data.content);
			panel.weiboItems.add(map);
		}
		panel.adapter = new SimpleAdapter(panel.activity, panel.weiboItems,
				R.layout.old_gz_weibo_message, new String[] { "logo", "content" },
				new int[] { R.id.weibo_logo,
						R.id.weibo_text });
		panel.activity.runOnUiThread(new WeiboAdapterUpdater(this));
	}

	@Override
	public void onFail(ResponseBase response) {
	}

	@Override
	public void onError(Exception error) {
	}

}
