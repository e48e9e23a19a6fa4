package mobile.com.cn.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;
import java.util.Timer;

/**
 * 广告轮播控件: holds a ViewPager that turns to the next page every delay ms, unless the user
 * touched it within the last delay ms. Page events go through the dispatcher to the hint view.
 */
public class RollPagerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

	/** Time of the last touch; auto-play waits a full delay after it. */
	long lastActionTime;
	/** Auto-play period in ms. */
	int delay = 4000;
	Handler handler = new AutoScrollHandler(this);
	PagerAdapter adapter;
	PageChangeDispatcher dispatcher = new RollPagerDispatcher(this);
	/** Optional hint view, a PageChangeListener; none is set, so the dispatches are no-ops. */
	View listener;
	private ViewPager viewPager;
	private Timer timer;

	public RollPagerView(Context context) {
		this(context, null);
	}

	public RollPagerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		viewPager.addOnPageChangeListener(this);
		// Page turns take 800 ms, well inside the 4000 ms gap between automatic turns.
		setAnimationDuration(800);
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		viewPager.setAdapter(adapter);
		// Starts auto-play and reports the page count, with position 0, to the dispatcher.
		dataSetChanged();
		// registered after setAdapter: LoopPagerAdapter moves the pager to its start page here
		adapter.registerDataSetObserver(new PagerDataObserver(this));
	}

	public void setHintViewDelegate(PageChangeDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	void dataSetChanged() {
		startPlay();
		// Needs a non-null adapter, so it only works once setAdapter has stored one.
		dispatcher.dispatchPageChanged(adapter.getCount(), 0, 0, (PageChangeListener) listener, "");
	}

	private void startPlay() {
		// Any earlier timer is cancelled first, so a restart never leaves two timers turning
		// pages.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// a single page has nothing to turn to
		if (adapter.getCount() <= 1) {
			return;
		}
		timer = new Timer(true);
		// The first turn comes after one delay, then one every delay ms; the daemon timer thread
		// does not keep the process alive.
		timer.schedule(new AutoPlayTask(this), delay, delay);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Detaching cancels the timer, so reattaching restarts play; before setAdapter there is
		// nothing to play.
		if (adapter != null) {
			startPlay();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A detached view keeps no timer running.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Replaces the pager's scroller so page turns take the given time.
	 */
	private void setAnimationDuration(int duration) {
		try {
			// A private ViewPager field reached by reflection; if it cannot be set, the default
			// scroller and its timing stay.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(viewPager, new DurationScroller(this, getContext(),
					new EaseOutQuintInterpolator(this), duration));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch event, whether down, move or up, renews the time before any child sees it.
		lastActionTime = System.currentTimeMillis();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// A page without a title is reported as the empty string.
		CharSequence title = adapter.getPageTitle(position);
		dispatcher.dispatchPageTitle(position, (PageChangeListener) listener,
				title == null ? "" : title.toString());
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
