/*
 * Lays out children in wrapping rows: each visible child follows the previous one left to right,
 * and a new row starts when the child would cross the right padding edge. onMeasure sums row
 * heights, each row as tall as its tallest margin-inclusive child, and can widen narrow children
 * through stretchRow. onLayout then repeats the same wrap test on the measured sizes. Both passes
 * cast child params to FeedLayout.LayoutParams.
 */
package mobile.com.cn.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alnevex.nutil.Logger;

import java.util.Iterator;
import java.util.LinkedList;

public class FeedLayout extends ViewGroup {
	
	private final String logTag = "FeedLayout";
	/**
	 * Off by default; when true, measuring widens each row's narrower children through stretchRow.
	 */
	private boolean adjustChildWidthWithParent;
	
	public FeedLayout(Context context) {
		super(context);
	}
	
	public FeedLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public FeedLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void measureChildren(int widthMeasureSpec, int heightMeasureSpec,
			int widthMode, int width, int heightMode, int height) {
		int availableWidth = width - getPaddingLeft() - getPaddingRight();
		LinkedList<View> rowItems = new LinkedList<View>();
		// With no width limit there is nothing to wrap against, so the loop only sums widths and
		// tracks the tallest child.
		boolean isUnspecificed = widthMode == MeasureSpec.UNSPECIFIED;
		int totalWidth = 0, maxHeight = 0, totalHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View childView = getChildAt(i);
			if (childView.getVisibility() == View.GONE) continue;
			// Used width and height are passed as 0, so every child sees the whole parent spec
			// regardless of what its row already holds.
			measureChildWithMargins(childView, widthMeasureSpec, 0,
					heightMeasureSpec, 0);
			LayoutParams lp = (LayoutParams) childView.getLayoutParams();
			int cWidth = lp.leftMargin + childView.getMeasuredWidth()
					+ lp.rightMargin;
			int cHeight = lp.topMargin + childView.getMeasuredHeight()
					+ lp.bottomMargin;
			if (isUnspecificed) {
				// all children share one row, so the height is the tallest child
				totalWidth += cWidth;
				if (cHeight > totalHeight) {
					totalHeight = cHeight;
				}
				continue;
			}
			// Example: with availableWidth 300 and a row already 250 wide, a child 80 wide gives
			// 330 > 300, so the row closes and the child starts the next one. A child too wide on
			// its own closes an empty row, which adds height 0.
			if (totalWidth + cWidth > availableWidth) {
				if (adjustChildWidthWithParent)
					stretchRow(rowItems, availableWidth, widthMeasureSpec,
							heightMeasureSpec);
				rowItems.clear();
				totalWidth = 0;
				totalHeight += maxHeight;
				maxHeight = 0;
			}
			rowItems.add(childView);
			totalWidth += cWidth;
			if (cHeight > maxHeight) {
				maxHeight = cHeight;
			}
		}
		// The loop closes a row only when a later child overflows, so the final row is added here.
		if (!isUnspecificed && !rowItems.isEmpty()) {
			if (adjustChildWidthWithParent)
				stretchRow(rowItems, availableWidth, widthMeasureSpec,
						heightMeasureSpec);
			rowItems.clear();
			totalHeight += maxHeight;
		}
		int realWidth = 0, realHeight = 0;
		// AT_MOST and EXACTLY widths report the full offered width, not the used width. For
		// height, only EXACTLY takes the offered size; the other modes use content height plus
		// padding.
		switch (widthMode) {
		case MeasureSpec.UNSPECIFIED:
			realWidth = getPaddingLeft() + totalWidth + getPaddingRight();
			break;
		case MeasureSpec.AT_MOST:
		case MeasureSpec.EXACTLY:
			realWidth = width;
			break;
		}
		switch (heightMode) {
		case MeasureSpec.UNSPECIFIED:
		case MeasureSpec.AT_MOST:
			realHeight = getPaddingTop() + totalHeight + getPaddingBottom();
			break;
		case MeasureSpec.EXACTLY:
			realHeight = height;
			break;
		}
		setMeasuredDimension(realWidth, realHeight);
	}
	
	// Widens the narrower children of a row so the row fills the given width
	private void stretchRow(LinkedList<View> rowItems, int width,
			int widthMeasureSpec, int heightMeasureSpec) {
		if (rowItems.isEmpty()) return;
		for (View childView : rowItems) {
			ViewGroup.LayoutParams lp = childView.getLayoutParams();
			if (lp instanceof MarginLayoutParams) {
				MarginLayoutParams mlp = (MarginLayoutParams) lp;
				// Margins of every child in the row come off the target width before any average
				// is taken.
				width -= mlp.leftMargin + mlp.rightMargin;
			}
		}
		// Example: width 300 and children 50, 60 and 120 wide with no margins give an average of
		// 100. The 120 child drops out, leaving 180 for 2, so the average is 90; both remaining
		// children fit and become 90 wide. Dropped children are removed from rowItems.
		int itemAverageWidth = width / rowItems.size(), ignoreViewCount = rowItems
				.size();
		// Children wider than the average keep their width and drop out, then the average is
		// recomputed from what is left. This repeats until no remaining child exceeds the average.
		// If every child drops out, there is nothing left to widen.
		do {
			for (Iterator<View> i = rowItems.iterator(); i.hasNext();) {
				View childView = i.next();
				if (childView.getMeasuredWidth() > itemAverageWidth) {
					width -= childView.getMeasuredWidth();
					ignoreViewCount--;
					i.remove();
				}
			}
			if (ignoreViewCount == 0) return;
			itemAverageWidth = width / ignoreViewCount;
			boolean shouldAverage = true;
			for (View childView : rowItems) {
				if (childView.getMeasuredWidth() > itemAverageWidth) {
					shouldAverage = false;
				}
			}
			if (shouldAverage) break;
		} while (true);
		for (View childView : rowItems) {
			if (childView.getMeasuredWidth() < itemAverageWidth) {
				ViewGroup.LayoutParams lp = childView.getLayoutParams();
				// Only children strictly narrower than the average grow. The width is written into
				// their own params, so it stays fixed in later passes even after stretching is
				// turned off.
				lp.width = itemAverageWidth;
				childView.setLayoutParams(lp);
				if (lp instanceof MarginLayoutParams) {
					measureChildWithMargins(childView, widthMeasureSpec, 0,
							heightMeasureSpec, 0);
				} else {
					measureChild(childView, widthMeasureSpec, heightMeasureSpec);
				}
			}
		}
	}
	
	protected LayoutParams createDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}
	
	public LayoutParams createLayoutParams(AttributeSet attr) {
		return new LayoutParams(getContext(), attr);
	}
	
	/**
	 * Rejecting any other params type makes ViewGroup convert them through
	 * generateLayoutParams(ViewGroup.LayoutParams), which keeps the casts in both passes valid.
	 */
	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}
	
	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return createDefaultLayoutParams();
	}
	
	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return createLayoutParams(attrs);
	}
	
	/**
	 * Copies width and height from the source; margins are not carried across, because the copy
	 * constructor takes the base params type.
	 */
	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(
			ViewGroup.LayoutParams lp) {
		return new LayoutParams(lp);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int currentLeft = getPaddingLeft();
		int currentTop = getPaddingTop();
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View childView = getChildAt(i);
			if (childView.getVisibility() == View.GONE) continue;
			LayoutParams lp = (LayoutParams) childView.getLayoutParams();
			int measuredWidth = lp.leftMargin + childView.getMeasuredWidth()
					+ lp.rightMargin;
			// currentLeft already includes the left padding, so this matches the measure test
			// against width minus both paddings.
			if (currentLeft + measuredWidth + getPaddingRight() > width) {
				currentLeft = getPaddingLeft();
				currentTop += maxHeight;
				maxHeight = 0;
			}
			// The child is inset by its left and top margins; currentLeft then moves past the
			// margin-inclusive width, so the right margin separates it from the next child.
			childView.layout(lp.leftMargin + currentLeft,
					lp.topMargin + currentTop, lp.leftMargin + currentLeft
							+ childView.getMeasuredWidth(), lp.topMargin
							+ currentTop + childView.getMeasuredHeight());
			currentLeft += measuredWidth;
			int tmpHeight = lp.topMargin + childView.getMeasuredHeight()
					+ lp.bottomMargin;
			if (tmpHeight > maxHeight) {
				maxHeight = tmpHeight;
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		Logger.verbose(logTag, "widthMode: " + widthMode + " widthSize: "
				+ width + " heightMode: " + heightMode + " heightSize: "
				+ height);
		measureChildren(widthMeasureSpec, heightMeasureSpec, widthMode, width,
				heightMode, height);
	}
	
	/**
	 * 设置FeedLayout.LayoutParams是否要根据容器大小变化自动调整
	 * 
	 * @param adjustChildWidthWithParent
	 */
	public void setAdjustChildWidthWithParent(boolean adjustChildWidthWithParent) {
		this.adjustChildWidthWithParent = adjustChildWidthWithParent;
		requestLayout();
	}
	
	public static class LayoutParams extends MarginLayoutParams {
		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
		
		public LayoutParams(int width, int height) {
			super(width, height);
		}
		
		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}
	}
}
