/*
 * Builds and holds the translate screen's item listener and close listener. Each one gets this
 * holder so it can reach the activity through host.
 */
package mobile.com.cn.ui.bus.activity;

import com.alnevex.nutil.base.adapter.ItemListener;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.bus.model.BusTranslateModel;

class TranslateHolder {
	final TranslateActivity host;
	ItemListener<BusTranslateModel> itemListener;
	BaseTask closeListener;

	TranslateHolder(final TranslateActivity host) {
		this.host = host;
		itemListener = new TranslateItemListener(this);
		closeListener = new TranslateCloseListener(this);
	}
}
