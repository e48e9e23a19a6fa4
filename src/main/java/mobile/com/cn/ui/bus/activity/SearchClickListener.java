/*
 * Validates the start and end names on the transfer screen, then starts a route search and saves
 * it to history. The names are trimmed from the text fields and written back to the activity, so
 * the checks run on what the fields currently show.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;
import android.widget.Toast;

import com.alnevex.nutil.dialog.Analytics;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.sql.model.TranslateHistoryModel;
import mobile.com.cn.ui.util.HistoryUtil;

class SearchClickListener extends BaseTask {
	
	final TranslateListeners owner;
	
	SearchClickListener(TranslateListeners listeners) {
		this.owner = listeners;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		owner.activity.startName = owner.activity.fromText.getText().toString().trim();
		owner.activity.endName = owner.activity.toText.getText().toString().trim();
		// Checks run in order: empty start, empty end, then same name; each failure shows its own
		// toast and stops there.
		if (owner.activity.startName.isEmpty()) {
			Toast.makeText(owner.activity, "请选择起点", Toast.LENGTH_SHORT).show();
		} else {
			if (owner.activity.endName.isEmpty()) {
				Toast.makeText(owner.activity, "请选择终点", Toast.LENGTH_SHORT).show();
			} else {
				// Names are compared after trimming, so " Beijing" and "Beijing" count as the same
				// place.
				if (owner.activity.endName.equals(owner.activity.startName)) {
					Toast.makeText(owner.activity, "起点与终点一致，请步行前往", Toast.LENGTH_SHORT).show();
				} else {
					// With both names present but either point null, nothing happens and no toast
					// is shown.
					if (owner.activity.startPoint != null && owner.activity.endPoint != null) {
						Analytics.getInstance().showLoading("", owner.activity, null);
						owner.activity.searchRoute(owner.activity.startPoint, owner.activity.endPoint);// 搜索公交换乘信息
						// History is saved right after the search starts, whether or not the
						// search later finds a route.
						TranslateHistoryModel history = new TranslateHistoryModel();
						history.endlat = owner.activity.endPoint.getLatitude();
						history.endlon = owner.activity.endPoint.getLongitude();
						history.startlat = owner.activity.startPoint.getLatitude();
						history.startlon = owner.activity.startPoint.getLongitude();
						history.endname = owner.activity.endName;
						history.startname = owner.activity.startName;
						new HistoryUtil(owner.activity).saveTranslateHistory(history);// 历史检索保存到本地
					}
				}
			}
		}
	}
}
