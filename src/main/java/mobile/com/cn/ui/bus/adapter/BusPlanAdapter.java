/*
 * Shows the steps of a bus travel plan as list rows and picks each row's layout from the step's
 * Type: 0 start, 1 walk, 2 bus, 3 subway, 4 end. newView inflates a row or reuses a recycled one,
 * then hands it to bindPlanItem. For bus steps, bindPlanItem fills a nested list of line entries
 * from the step's busWaitTimeList. setWaitTimes merges arrival data into those lists, sets the
 * loaded and expanded flags and refreshes, so bus rows show line entries only after it has run
 * once. Each rebuilt bus row starts a height animation through animateBusLayout and
 * PlanAnimatorListener.
 */
package mobile.com.cn.ui.bus.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.ItemAdapter;

import java.util.List;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.rawmodel.BusTimeInPlan;
import mobile.com.cn.ui.bus.http.rawmodel.BusTimeList;
import mobile.com.cn.ui.bus.model.BusPlanSetpModel;
import mobile.com.cn.ui.bus.model.BusPlanWaitTimeModel;

public class BusPlanAdapter extends ItemAdapter<BusPlanSetpModel, String> {
	private LayoutInflater inflater = null;

	/**
	 * Set only by setWaitTimes; until then bus rows show their boarding and leaving stations with
	 * no line entries.
	 */
	private boolean loaded = false;

	/**
	 * True gives clickable line entries with arrival status, capped at three plus a "more" entry;
	 * false gives up to three plain line names.
	 */
	private boolean expanded = false;

	private Context context;

	BusPlanCallback callback;

	public BusPlanAdapter(ListView list, Context ctx, BusPlanCallback callback) {
		super(list, ctx);
		this.inflater = LayoutInflater.from(ctx);
		this.context = ctx;
		this.callback = callback;
	}

	@Override
	protected void onItemClicked(BusPlanSetpModel item, int index, View view) {

	}

	@Override
	public boolean matches(BusPlanSetpModel item, String filter) {
		// Only steps with a non-null UpStation equal to the filter match, so start, walk and end
		// steps without a boarding station never match.
		return null != item.UpStation && item.UpStation.equals(filter);
	}

	@Override
	public int getItemViewType(int position) {
		// Reports the step's Type as the view type, the same value newView switches on to choose a
		// layout.
		return getItems().get(position).Type;
	}

	@Override
	public View newView(int index, View convertView, ViewGroup container,
			Context ctx, BusPlanSetpModel item) {

		PlanViewHolder vh = null;
		boolean startInit = true;

		// a recycled view is only reused when it was built for the same step type
		if (null != convertView) {
			vh = (PlanViewHolder) convertView.getTag();
			// A recycled view with no holder tag counts as a mismatch and is rebuilt like a fresh
			// one.
			startInit = vh == null ? true : vh.type != item.Type;
		}
		if (startInit) {
			// The holder records the type it was built for, so a later recycle can tell whether
			// its view fields fit the new step.
			vh = new PlanViewHolder(this);
			vh.type = item.Type;
			switch (item.Type) {
			case 0:
				convertView = inflater.inflate(R.layout.item_list_plan_start,
						null);
				vh.startText = (TextView) convertView
						.findViewById(R.id.item_plan_tv_busStart);
				break;

			case 1:
				convertView = inflater.inflate(R.layout.item_list_plan_walk,
						null);
				vh.walkNumText = (TextView) convertView
						.findViewById(R.id.item_plan_tv_walkNum);
				break;

			case 2:
				convertView = inflater
						.inflate(R.layout.item_list_plan_bus, null);
				vh.busUpText = (TextView) convertView
						.findViewById(R.id.item_plan_tv_busStationUp);
				vh.busTimeLayout = (LinearLayout) convertView
						.findViewById(R.id.item_plan_liner_bustime);
				vh.busDownText = (TextView) convertView
						.findViewById(R.id.item_plan_tv_busStationDown);
				vh.busTextLayout = (RelativeLayout) convertView
						.findViewById(R.id.item_rela_bus_text);
				break;

			case 3:
				convertView = inflater.inflate(R.layout.item_list_plan_subway,
						null);
				vh.subwayUpText = (TextView) convertView
						.findViewById(R.id.item_plan_tv_busStationUp);
				vh.subwayNumText = (TextView) convertView
						.findViewById(R.id.item_plan_tv_busNum);
				vh.subwayDownText = (TextView) convertView
						.findViewById(R.id.item_plan_tv_busStationDown);

				break;

			case 4:
				convertView = inflater.inflate(R.layout.item_list_plan_end,
						null);
				vh.endText = (TextView) convertView
						.findViewById(R.id.item_plan_tv_busEnd);
				break;
			}
			// The tag links the view to its holder, so the next recycle finds the fields without
			// calling findViewById again.
			convertView.setTag(vh);
		}
		// Binding runs on both paths, because a reused row still shows the data of its previous
		// step.
		bindPlanItem(item.Type, item, vh);
		return convertView;
	}

	private void bindPlanItem(int type, BusPlanSetpModel item, PlanViewHolder vh) {
		View subView;
		switch (type) {
		case 0:
			vh.startText.setText(item.Start);
			break;
		case 1:
			vh.walkNumText.setText(item.Walk + "");
			break;
		case 2:
			LinearLayout busLayout = (LinearLayout) vh.busTimeLayout
					.findViewById(R.id.item_plan_liner_bustime);
			// A recycled bus row still holds the previous step's line entries, so they are removed
			// before new ones are added.
			if (busLayout.getChildCount() != 0) {
				busLayout.removeAllViewsInLayout();
			}
			vh.busUpText.setText(item.UpStation);
			vh.busDownText.setText(item.DownStation);
			if (loaded) {
				int shownCount = 0;
				for (int i = 0; i < item.busWaitTimeList.size(); i++) {
					String lineId = item.busWaitTimeList.get(i).lid;
					if (expanded) {
						// Entries with an empty line id are skipped and do not count toward the
						// three; with lids a, "", b, c, d the entries at indices 0, 2 and 3 are
						// shown, then index 4 finds shownCount at 3 and adds the "more" entry
						// instead.
						if (!TextUtils.isEmpty(lineId)) {
							StationClickFactory clickFactory = new StationClickFactory(
									context, item.UpStation,
									item.busWaitTimeList);
							// after three lines, show a "more" entry and stop
							if (shownCount > 2) {
								TextView textView = new TextView(context);
								textView.setText("更多");
								textView.setTextColor(context.getResources()
										.getColor(R.color.Login_text));
								textView.setOnClickListener(clickFactory
										.createClickListener(-1));
								busLayout.addView(textView);
								break;
							}
								subView = createPlanBusView(item, i);
								subView.setOnClickListener(clickFactory
										.createClickListener(i));
								busLayout.addView(subView);
								bindStationStatus(
										item.busWaitTimeList.get(i), subView);
								shownCount++;
							}
						}
					 else {
						// When collapsed, only indices 0 to 2 are added, as plain line names with
						// no click listener or arrival status.
						if (i > 2) {
							break;
						}
						busLayout.addView(createPlanBusView(item, i));
					}
				}
				// When expanded but no wait time has a line id, every line name is listed without
				// status or clicks, so a loaded bus row is not left empty.
				if (expanded && shownCount == 0) {
					for (int i = 0; i < item.busWaitTimeList.size(); i++) {
						busLayout.addView(createPlanBusView(item, i));
					}
				}
				// The animation runs on every bind of a loaded bus row, including rebinds of rows
				// already on screen.
				animateBusLayout(vh, item, busLayout);
			}
		break;

		case 3:
			vh.subwayUpText.setText(item.UpStation);
			vh.subwayDownText.setText(item.DownStation);
			vh.subwayNumText.setText(item.BusNum);
			break;

		case 4:
			vh.endText.setText(item.End);
			break;
		}
	}

	/**
	 * Animates the bus text area from its current height to 25dp for each line entry, counting at
	 * most four entries.
	 */
	@SuppressLint("NewApi")
	private void animateBusLayout(PlanViewHolder vh, BusPlanSetpModel item,
			LinearLayout busList) {
		final RelativeLayout layout = (RelativeLayout) vh.busTextLayout
				.findViewById(R.id.item_rela_bus_text);
		// The count starts at 3 and becomes 4 when busWaitTimeList is non-null; a list with three
		// or fewer children replaces it with the child count. Two children give 2×25 = 50dp, while
		// five children give 4×25 = 100dp.
		int now = 3;
		RelativeLayout.LayoutParams paras = (RelativeLayout.LayoutParams) layout
				.getLayoutParams();
		if (item.busWaitTimeList != null) {
			now++;
		}
		int btn = DeviceUtil.dpToPx(context, 25);
		if (busList.getChildCount() <= 3) {
			now = busList.getChildCount();
		}
		btn = btn * now;

		// The start value is the height the layout already has, so a rebind animates from the last
		// size rather than from zero.
		int top = paras.height;
		Logger.debug("ValueAnimator", "button:" + btn + "top:" + top);
		ValueAnimator animation = ValueAnimator.ofInt(top, btn);
		// The listener writes every animated value into the layout height and makes busList
		// visible.
		animation.addUpdateListener(new PlanAnimatorListener(this,layout,busList));
		animation.setDuration(1000);
		animation.setRepeatMode(ValueAnimator.REVERSE);
		animation.setTarget(layout);
		animation.start();
	}

	/**
	 * Inflates one line entry showing only the busLineName of entry i; the caller adds any click
	 * listener and arrival status.
	 */
	private View createPlanBusView(BusPlanSetpModel item, int i) {
		View subView;
		subView = inflater.inflate(R.layout.item_plan_bustime, null);
		TextView carNumText = (TextView) subView
				.findViewById(R.id.item_plan_tv_busNum);
		carNumText.setText(item.busWaitTimeList.get(i).busLineName);
		return subView;
	}

	// busCount 0, -1 and -2 are status codes; other values are stations to go
	private void bindStationStatus(BusPlanWaitTimeModel item, View view) {
		TextView stationText;
		TextView timeText;
		LinearLayout busLayout;
		TextView notStartText;
		TextView hereText;
		// Each branch sets the visibility of all three status parts, since the subView layout has
		// its own defaults.
		if (item.busCount == 0) {
			notStartText = (TextView) view
					.findViewById(R.id.item_station_tv_notstart);
			busLayout = (LinearLayout) view
					.findViewById(R.id.item_plan_liner_bus);
			hereText = (TextView) view.findViewById(R.id.item_station_tv_here);
			hereText.setVisibility(View.VISIBLE);
			busLayout.setVisibility(View.GONE);
			notStartText.setVisibility(View.GONE);
		} else {
			if (item.busCount == -1) {
				hereText = (TextView) view
						.findViewById(R.id.item_station_tv_here);
				notStartText = (TextView) view
						.findViewById(R.id.item_station_tv_notstart);
				busLayout = (LinearLayout) view
						.findViewById(R.id.item_plan_liner_bus);
				notStartText.setVisibility(View.VISIBLE);
				hereText.setVisibility(View.GONE);
				busLayout.setVisibility(View.GONE);
			} else {
				// For -2 all three parts stay hidden and the method returns early, leaving only
				// the line name visible.
				if (item.busCount == -2) {
					hereText = (TextView) view
							.findViewById(R.id.item_station_tv_here);
					notStartText = (TextView) view
							.findViewById(R.id.item_station_tv_notstart);
					busLayout = (LinearLayout) view
							.findViewById(R.id.item_plan_liner_bus);

					notStartText.setVisibility(View.GONE);
					hereText.setVisibility(View.GONE);
					busLayout.setVisibility(View.GONE);
					return;
				}
				busLayout = (LinearLayout) view
						.findViewById(R.id.item_plan_liner_bus);
				notStartText = (TextView) view
						.findViewById(R.id.item_station_tv_notstart);
				hereText = (TextView) view.findViewById(R.id.item_station_tv_here);
				hereText.setVisibility(View.GONE);
				notStartText.setVisibility(View.GONE);
				busLayout.setVisibility(View.VISIBLE);

				stationText = (TextView) view
						.findViewById(R.id.item_plan_tv_station);
				timeText = (TextView) view.findViewById(R.id.item_plan_tv_time);
				// For any other count the number is shown as text; busCount 3 with busTime 7 shows
				// "3" and "7".
				stationText.setText(item.busCount + "");
				timeText.setText(item.busTime + "");
			}
		}

	}

	/**
	 * Merges arrivals into the step found by plan.sn. Each stored wait time takes values from
	 * every plan entry whose ln equals its busLineName, so the last matching entry wins. Only the
	 * first arrival in an entry's list is used. An empty list keeps the old count and time but
	 * still copies the line identifiers, while a null list changes nothing.
	 */
	public void setWaitTimes(BusTimeInPlan plan, boolean expand) {
		if (null != plan && null != plan.list) {
			BusPlanSetpModel item = findItem(plan.sn);
			if (null != item) {
				List<BusPlanWaitTimeModel> busWaitTimeList = item.busWaitTimeList;
				for (int i = 0; i < busWaitTimeList.size(); i++) {
					BusPlanWaitTimeModel wt = busWaitTimeList.get(i);
					for (int j = 0; j < plan.list.size(); j++) {
						BusTimeList tw = plan.list.get(j);
						if (tw.ln.equals(wt.busLineName)) {
							if (null != tw.list) {
								if (!tw.list.isEmpty()) {
									wt.busCount = tw.list.get(0).count;
									wt.busTime = tw.list.get(0).time;
								}
								wt.rln = tw.rln;
								wt.rsid = tw.rsid;
								wt.lid = tw.lid;
								wt.line_direction = tw.line_direction;
							}
						}
					}
				}
			}
		}
		// The flags are set and the list refreshed even when plan is null or no step matches, so
		// such a call still switches bus rows to the loaded display.
		loaded = true;
		this.expanded = expand;
		refresh();
	}
}
