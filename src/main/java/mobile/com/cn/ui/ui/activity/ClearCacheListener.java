/*
 * Settings click handler that clears the external cache, internal cache and cookies through
 * CacheCleaner, then clears search, translate and end-position history through HistoryUtil, and
 * confirms with a short toast. Both helpers are built fresh from the settings activity on each
 * click.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;
import android.widget.Toast;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.util.HistoryUtil;
import mobile.com.cn.ui.util2.CacheCleaner;

class ClearCacheListener extends BaseTask {
	final SettingsHandlers holder;
	
	ClearCacheListener(SettingsHandlers holder) {
		this.holder = holder;
	}
	
	@Override
	public void onThrottledClick(boolean filtering, View view) {
		CacheCleaner cacheCleaner = new CacheCleaner(holder.settingsActivity);
		cacheCleaner.clearExternalCache();
		cacheCleaner.clearInternalCache();
		cacheCleaner.clearCookies();
		
		HistoryUtil util = new HistoryUtil(holder.settingsActivity);// 清空搜索历史
		util.clearSearchHistory();
		util.clearTranslateHistory();
		util.clearEndPositions();
		
		Toast.makeText(holder.settingsActivity, "清除缓存完毕", Toast.LENGTH_SHORT)
				.show();
	}
}
