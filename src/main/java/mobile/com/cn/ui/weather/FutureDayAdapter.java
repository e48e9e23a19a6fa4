/*
 * Binds a list of WeatherDetail days to list rows, one row per day, reusing inflated rows through
 * a ViewHolder kept in each row's tag. Each row shows week, date, high and low, wind, and day and
 * night weather text. Tapping a row's upper panel goes to a SectionToggleListener that holds both
 * the adapter and that row's holder, and the adapter keeps the expanded lower panel in
 * expandedPanel. The first row's detail panel starts expanded, and the last row hides its divider.
 */
package mobile.com.cn.ui.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import mobile.com.cn.ui.R;

public class FutureDayAdapter extends BaseAdapter {
	private List<WeatherDetail> days;
	private Context context;
	
	// 包含当前子项的下方布局,用来控制展开缩放
	LinearLayout expandedPanel;
	/**
	 * Keeps the caller's list by reference, so getCount and getView read whatever the list holds
	 * at the moment the view asks.
	 */
	public FutureDayAdapter(Context context, List<WeatherDetail> list) {
		this.context = context;
		this.days = list;
	}

	@Override
	public int getCount() {
		return days.size();
	}

	@Override
	public Object getItem(int position) {
		return days.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an id matches the same day only while the list order does
		// not change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no recycled row to reuse, so a row is inflated and its
		// child views are cached in a holder; later rebinds then skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.old_weather_futurelv_item, null);
			holder = new ViewHolder(this);
			holder.weekText = (TextView) convertView.findViewById(R.id.weather_weekitem);
			holder.dateText = (TextView) convertView.findViewById(R.id.weather_dateitem);
			holder.highText = (TextView) convertView.findViewById(R.id.weather_highitem);
			holder.lowText = (TextView) convertView.findViewById(R.id.weather_lowitem);
			holder.windText = (TextView) convertView.findViewById(R.id.weather_windscaleitem);
			holder.dayWeatherText = (TextView) convertView.findViewById(R.id.weather_futuredaydescitem);
			holder.nightWeatherText = (TextView) convertView.findViewById(R.id.weather_futurenightitem);
			//未来几日内容
			holder.futurePanel = (LinearLayout) convertView.findViewById(R.id.weather_future_itemLayout);
		    holder.detailPanel = (LinearLayout) convertView.findViewById(R.id.weather_future_downLayout);
			//分隔线
			holder.iconView = (ImageView) convertView.findViewById(R.id.weather_future_devider);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 默认展开第一行
		if (position == 0) {
			// Row 0 is opened by default and stored in expandedPanel, which the toggle listener
			// can reach through the adapter it holds.
			holder.detailPanel.setVisibility(View.VISIBLE);
			expandedPanel = holder.detailPanel;
		}
		
		WeatherDetail w = days.get(position);
		holder.weekText.setText(w.getWeek());
		holder.dateText.setText(w.getDate());
		holder.highText.setText(w.getHigh());
		holder.lowText.setText(w.getLow());
		holder.windText.setText(w.getWind() );
		holder.dayWeatherText.setText(w.getDayWeather());
		holder.nightWeatherText.setText(w.getNightWeather());
		// Clears any animation left on a recycled row's detail panel before the row shows another
		// day.
		holder.detailPanel.clearAnimation();
		
		// A new listener is built on every bind so that it holds this row's holder and not one
		// left from an earlier position.
		holder.futurePanel.setOnClickListener(new SectionToggleListener(this,holder));
		// 避免最后一个Item出现分隔线
		if(position == days.size() - 1) {
			holder.iconView.setVisibility(View.GONE);
		}
		return convertView;
	}

	
}
