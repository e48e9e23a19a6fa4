/*
 * Runnable posted to the UI thread that attaches the panel's newly built adapter to the panel's
 * list view.
 */
package mobile.com.cn.ui.traffic;

class WeiboAdapterUpdater implements Runnable {
		final WeiboResponseHandler handler;

		WeiboAdapterUpdater(WeiboResponseHandler weiboResponseHandler) {
			handler=weiboResponseHandler;
		}

		@Override
		public void run() {
			handler.panel.listView.setAdapter(handler.panel.adapter);
		}
	}
