/*
 * Applies asynchronous results to BusFragment's views, chosen by msg.what: a collection list or
 * its failure, a nearby-station list or its failure, and a code address to open in WebActivity. It
 * uses the fragment's package-private lists, empty views, adapters and listeners directly, so
 * loadTabContent and bindListeners must have set them before the matching message arrives. Every
 * list case dismisses the activity's loading dialog, and both empty and failed results make the
 * empty view clickable.
 */
package mobile.com.cn.ui.bus.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import mobile.com.cn.ui.bus.model.BusCollectionModel;
import mobile.com.cn.ui.ui.activity.WebActivity;

class BusFragmentHandler extends Handler {
    final BusFragment fragment;

    BusFragmentHandler(BusFragment fragment) {
	this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
	switch (msg.what) {
	case 41:
	    // 失败回调
	    fragment.collectionList.setVisibility(View.GONE);
	    fragment.collectionEmptyView.setVisibility(View.VISIBLE);
	    Toast.makeText(fragment.activity, "暂无收藏内容", Toast.LENGTH_SHORT)
		    .show();
	    fragment.collectionEmptyView
		    .setOnClickListener(fragment.listeners.cityPickClickListener);
	    fragment.activity.dismissLoading();
	    break;
	case 31:
	    // 收藏列表
	    int maxSize = 10;
	    // msg.obj is read as a raw List. A null or empty list takes the empty path, which still
	    // sets the item click listener.
	    List data = (List) msg.obj;
	    fragment.collectionAdapter.clear();
	    if (data == null || data.size() == 0) {
		// 返回正确，但无数据
		fragment.collectionList.setVisibility(View.GONE);
		fragment.collectionEmptyView.setVisibility(View.VISIBLE);
		Toast.makeText(fragment.activity, "暂无收藏内容",
			Toast.LENGTH_SHORT).show();
		fragment.collectionEmptyView
			.setOnClickListener(fragment.listeners.cityPickClickListener);
		fragment.activity.dismissLoading();
		fragment.collectionList
			.setOnItemClickListener(fragment.listeners.collectionItemClickListener);
		return;
	    }
	    // Shows at most maxSize entries, so 14 items show the first 10 and 4 items show all 4.
	    fragment.collectionAdapter
		    .addAll(data.subList(0, data.size() <= 10 ? data.size()
			    : maxSize));
	    fragment.collectionList.setVisibility(View.VISIBLE);
	    fragment.collectionEmptyView.setVisibility(View.GONE);
	    // An extra model with type 111 is appended after the real entries, so whenever data is
	    // present the list ends with it.
	    BusCollectionModel cm = new BusCollectionModel();
	    cm.type = 111;
	    fragment.collectionAdapter.add(cm);
	    fragment.collectionAdapter.refresh();
	    fragment.activity.dismissLoading();
	    fragment.collectionList
		    .setOnItemClickListener(fragment.listeners.collectionItemClickListener);
	    break;
	case 30:
	    // 二维码地址
	    try {
		// A string that new URL cannot parse, including null, throws MalformedURLException and
		// shows a toast. Otherwise the raw string is passed to WebActivity under "web_url".
		URL oUrl = new URL((String) msg.obj);
		if (oUrl != null) {
		    Intent intent = new Intent(fragment.activity,
			    WebActivity.class);
		    intent.putExtra("web_url", (String) msg.obj);
		    fragment.startActivity(intent);
		}
	    } catch (MalformedURLException e) {
		e.printStackTrace();
		Toast.makeText(fragment.activity,
			"该二维码暂时无法处理",
			Toast.LENGTH_SHORT).show();
	    }
	    break;
	case 32:
	    // 就近站点
	    List busList = (List) msg.obj;
	    // msg.obj must be a non-null List here. An empty one shows the empty view, whose click is
	    // then wired to locateClickListener.
	    fragment.nearbyAdapter.clear();
	    // 没有站点就显示内容为空
	    if (busList.size() == 0) {
		Toast.makeText(fragment.activity, "附近暂无站点", Toast.LENGTH_SHORT)
			.show();
		fragment.nearbyList.setVisibility(View.GONE);
		fragment.nearbyEmptyView.setVisibility(View.VISIBLE);
		fragment.nearbyEmptyView
			.setOnClickListener(fragment.listeners.locateClickListener);
		fragment.activity.dismissLoading();
		return;
	    }
	    fragment.nearbyAdapter.addAll(busList);
	    fragment.nearbyAdapter.refresh();
	    fragment.nearbyList.setOnItemClickListener(fragment.listeners.stationItemClickListener);
	    fragment.nearbyList.setVisibility(View.VISIBLE);
	    fragment.nearbyEmptyView.setVisibility(View.GONE);
	    fragment.activity.dismissLoading();
	    break;
	case 42:
	    // 查找站点失败
	    fragment.nearbyList.setVisibility(View.GONE);
	    fragment.nearbyEmptyView.setVisibility(View.VISIBLE);
	    fragment.nearbyEmptyView
		    .setOnClickListener(fragment.listeners.locateClickListener);
	    fragment.activity.dismissLoading();
	    Toast.makeText(fragment.activity, "寻找站点失败", Toast.LENGTH_SHORT)
		    .show();
	    break;
	}

    }
}
