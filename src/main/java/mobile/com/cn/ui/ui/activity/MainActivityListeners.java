/*
 * Builds and holds every listener the main activity uses, each created once in the constructor
 * with a reference back to this holder. Listeners reach the activity through this holder. Some
 * also reach sibling listeners through activity.mainListeners; for example, the item and control
 * listeners share the login prompt callback.
 */
package mobile.com.cn.ui.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.alnevex.nutil.base.listener.ConfirmListener;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.adapter.AdClickCallback;

public class MainActivityListeners {
	final MainActivity activity;
	AdClickCallback adClickListener;
	ConfirmListener loginListener;
	public BaseTask scanClickListener;
	public BaseTask weatherClickListener;
	BaseTask searchClickListener;
	BaseTask controlClickListener;
	ViewPager.OnPageChangeListener pageChangeListener;
	AdapterView.OnItemClickListener itemClickListener;
	private View.OnClickListener screenSizeClickListener;
	View.OnClickListener emptyClickListener;
	
	/**
	 * Each listener constructor shown only stores the holder, so the order of creation here
	 * carries no dependency between listeners.
	 */
	public MainActivityListeners(MainActivity activity) {
		this.activity = activity;
		adClickListener = new AdClickHandler(this);
		loginListener = new LoginCallback(this);
		scanClickListener = new ScanClickListener(this);
		weatherClickListener = new WeatherClickListener(this);
		controlClickListener = new ControlClickListener(this);
		searchClickListener = new SearchClickListener(this);
		pageChangeListener = new PageChangeListener(this);
		itemClickListener = new ItemClickListener(this);
		screenSizeClickListener = new ScreenSizeClickListener(this);
		emptyClickListener = new EmptyClickListener(this);
	}
}
