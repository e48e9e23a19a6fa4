/*
 * Builds every click and item listener the transfer screen uses, once per activity, so each
 * listener can reach that activity through this holder's activity field.
 */
package mobile.com.cn.ui.bus.activity;

import com.alnevex.nutil.base.listener.ItemListener;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.bus.model.BusTranslateModel;
import mobile.com.cn.ui.sql.model.TranslateHistoryModel;

public class TranslateListeners {
	
	/**
	 * Shared by all the listeners created in the constructor; it is assigned before any of them is
	 * built.
	 */
	final BusTranslateActivity activity;
	
	BaseTask finishClick;
	BaseTask startPositionClick;
	BaseTask endPositionClick;
	BaseTask swapClick;
	BaseTask searchClick;
	
	ItemListener<TranslateHistoryModel> historyListener;
	ItemListener<BusTranslateModel> busPlanListener;

	public TranslateListeners(BusTranslateActivity activity) {
		this.activity = activity;
		// 返回按钮的监听事件
		finishClick = new BackClickListener(this);
		// 起点确定
		startPositionClick = new StartPositionClickListener(this);
		// 终点确定
		endPositionClick = new EndPositionClickListener(this);
		// 地点对调
		swapClick = new SwapPositionClickListener(this);
		// 地点检索
		searchClick = new SearchClickListener(this);
		// 历史数据
		historyListener = new HistoryItemListener(this);
		// 公交方案
		busPlanListener = new BusPlanListener(this);
	}
}
