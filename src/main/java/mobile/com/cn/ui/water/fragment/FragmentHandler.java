/*
 * Applies every asynchronous result to the fragment's views on the handler's thread, keyed by
 * message code. Code 30 opens a URL in WebActivity, 31 fills the collection list, 32 fills the
 * nearby list, 41 shows the empty collection state and 42 shows the failed nearby state. Other
 * codes are ignored. Each list branch also wires a tap-to-retry listener onto its empty view, and
 * every branch except 30 dismisses the activity's loading indicator.
 */
package mobile.com.cn.ui.water.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import mobile.com.cn.ui.ui.activity.WebActivity;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

class FragmentHandler extends Handler {
	final WaterFragment fragment;

	FragmentHandler(WaterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		List datas;
		switch (msg.what) {
		case 30:
			// Constructing a URL here only checks the string's syntax; a malformed string throws
			// and ends in the toast, not in WebActivity.
			try {
				// 验证URL合法性
				URL hkURL = new URL((String) msg.obj);
				if (hkURL != null) {
					Intent webintent = new Intent(fragment.activity,
							WebActivity.class);
					webintent.putExtra("web_url", (String) msg.obj);
					fragment.startActivity(webintent);
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
				Toast.makeText(fragment.activity, "该二维码暂时无法处理", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 31:
			datas = (List) msg.obj;
			// The adapter is cleared first, so a reply replaces the previous contents and never
			// appends to them.
			fragment.collectionAdapter.clear();
			// An empty or null list takes the same path as code 41 and also leaves the adapter
			// cleared.
			if (null == datas || datas.size() == 0) {
				fragment.collectionList.setVisibility(View.GONE);
				fragment.collectionEmptyView.setVisibility(View.VISIBLE);
				Toast.makeText(fragment.activity, "暂无收藏内容",
						Toast.LENGTH_SHORT).show();
				fragment.collectionEmptyView
						.setOnClickListener(fragment.listeners.collectionRefreshListener);
				fragment.activity.dismissLoading();
			} else {
				// At most the first 10 entries are shown. For 15 entries, subList(0, 10) adds
				// items 0 through 9; for 4 entries, all 4 are added.
				fragment.collectionAdapter
						.addAll(datas.subList(
								0,
								datas.size() <= 10 ? datas
										.size() : 10));
				fragment.collectionList.setVisibility(View.VISIBLE);
				fragment.collectionEmptyView.setVisibility(View.GONE);
				// This blank model with type 111 becomes the last row; CollectionItemClickListener
				// treats it as the link to the full collection screen.
				WaterCollectionModel collectionModel = new WaterCollectionModel();
				collectionModel.type = 111;
				fragment.collectionAdapter.add(collectionModel);
				fragment.collectionAdapter.refresh();

				fragment.activity.dismissLoading();
			}
			// The item listener is set on both the empty and the filled path, so a later reply
			// that fills the list already has it attached.
			fragment.collectionList
					.setOnItemClickListener(fragment.listeners.collectionItemListener);
			break;
		case 32:
			datas = (List) msg.obj;
			fragment.nearbyAdapter.clear();
			// Unlike code 31, this branch calls size() directly on the list and has no size cap;
			// every station in the reply is added.
			if (datas.size() == 0) {
				Toast.makeText(fragment.activity, "附近暂无站点", Toast.LENGTH_SHORT)
						.show();
				fragment.nearbyList.setVisibility(View.GONE);
				fragment.nearbyEmptyView.setVisibility(View.VISIBLE);
				fragment.nearbyEmptyView
						.setOnClickListener(fragment.listeners.nearbyListener);
				fragment.activity.dismissLoading();
			} else {
				fragment.nearbyAdapter.addAll(datas);
				fragment.nearbyAdapter.refresh();

				fragment.nearbyList
						.setOnItemClickListener(fragment.listeners.stationItemListener);
				fragment.nearbyList.setVisibility(View.VISIBLE);
				fragment.nearbyEmptyView.setVisibility(View.GONE);
				fragment.activity.dismissLoading();
			}
			break;
		// Posted by StationListResultCallback.onComplete; it shows the empty view and lets a tap
		// on it retry through collectionRefreshListener.
		case 41:
			fragment.collectionList.setVisibility(View.GONE);
			fragment.collectionEmptyView.setVisibility(View.VISIBLE);
			Toast.makeText(fragment.activity, "暂无收藏内容", Toast.LENGTH_SHORT)
					.show();
			fragment.collectionEmptyView
					.setOnClickListener(fragment.listeners.collectionRefreshListener);
			fragment.activity.dismissLoading();
			break;
		// Posted when locating fails or the station request fails, errors or returns no data;
		// tapping the empty view restarts the nearby search through NearbyClickListener.
		case 42:
			fragment.nearbyList.setVisibility(View.GONE);
			fragment.nearbyEmptyView.setVisibility(View.VISIBLE);
			fragment.nearbyEmptyView
					.setOnClickListener(fragment.listeners.nearbyListener);
			fragment.activity.dismissLoading();
			Toast.makeText(fragment.activity, "寻找站点失败", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}
