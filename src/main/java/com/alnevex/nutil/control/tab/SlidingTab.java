package com.alnevex.nutil.control.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 滑动标签栏: one tab per page of the ViewPager given to setViewPager, with an indicator under the
 * current tab that follows the page scroll.
 */
public class SlidingTab extends HorizontalScrollView {

	ViewPager pager;
	ViewPager.OnPageChangeListener pageChangeListener;
	LinearLayout tabsContainer;
	int currentPosition = 0;
	float currentPositionOffset = 0f;
	int selectedPosition = 0;

	private final TabPageChangeListener pageListener = new TabPageChangeListener();
	private final Paint indicatorPaint = new Paint();
	private final int indicatorHeight;
	private int lastScrollX = 0;

	public SlidingTab(Context context) {
		this(context, null);
	}

	public SlidingTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
				getResources().getDisplayMetrics());
		indicatorPaint.setColor(Color.parseColor("#FF3A8EE6"));
		pageListener.tab = this;
	}

	/**
	 * 绑定ViewPager; the tab titles are the adapter's page titles.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(pageListener);
		tabsContainer.removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}
		selectedPosition = pager.getCurrentItem();
		updateTabs();
		getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	/**
	 * Marks the selected tab.
	 */
	void updateTabs() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			tabsContainer.getChildAt(i).setSelected(i == selectedPosition);
		}
	}

	void scrollToTab(int position, int offset) {
		if (tabsContainer.getChildCount() == 0) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabsContainer.getChildCount() == 0) {
			return;
		}
		View current = tabsContainer.getChildAt(currentPosition);
		float left = current.getLeft();
		float right = current.getRight();
		// Between two pages the indicator moves part of the way to the next tab.
		if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
			right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
		}
		int height = getHeight();
		canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
	}
}
