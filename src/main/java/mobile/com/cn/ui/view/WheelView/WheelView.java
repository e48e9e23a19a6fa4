package mobile.com.cn.ui.view.WheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滚轮选择控件: shows visibleItems rows with the current item in the middle band; dragging turns
 * the wheel and it settles on the nearest item when released.
 */
public class WheelView extends View {

	private WheelViewAdapter<?> adapter;
	private int visibleItems = 5;
	private int currentItem;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bandPaint = new Paint();
	private final int itemHeight;
	/** Drag distance in px since the current item was last settled. */
	private float scrollOffset;
	private float lastY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				context.getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		bandPaint.setColor(0x3300A0E9);
		// Rows are twice the text size: 18 sp at a scaled density of 2 is 36 px of text in 72 px
		// rows.
		itemHeight = (int) (textSize * 2);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void setViewAdapter(WheelViewAdapter<?> adapter) {
		this.adapter = adapter;
		currentItem = 0;
		scrollOffset = 0;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for visibleItems rows plus padding, e.g. 5 × 72 = 360 px; resolveSize keeps within
		// an AT_MOST limit, and an EXACTLY height wins.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(),
						heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int centerY = getHeight() / 2;
		canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, bandPaint);
		if (adapter == null) {
			return;
		}
		// ascent is negative and descent positive; half their sum puts the text's vertical middle
		// on centerY.
		float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
		// One extra row on each side, so rows sliding in during a drag are drawn: 5 visible items
		// draw up to 7.
		int half = visibleItems / 2 + 1;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i < 0 || i >= adapter.getItemsCount()) {
				continue;
			}
			float y = baseline + (i - currentItem) * itemHeight + scrollOffset;
			// the item nearest the middle is drawn dark, the others fade out
			textPaint.setColor(Math.abs(y - baseline) < itemHeight / 2 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItemText(i), getWidth() / 2, y, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no items the touch is not consumed and the wheel never moves.
		if (adapter == null || adapter.getItemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps a scrolling parent from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// Dragging down gives a positive offset, which moves toward earlier items.
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			settle(false);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			settle(true);
			break;
		}
		invalidate();
		return true;
	}

	/**
	 * Moves currentItem by the whole items dragged; on release the rest snaps to the nearest item.
	 */
	private void settle(boolean release) {
		// While dragging, the cast truncates toward zero so only whole rows count; on release the
		// nearest row wins. With 72 px rows, 100 px gives 1 step and leaves 28; 40 px gives 0
		// while dragging and 1 on release.
		int steps = (int) (release ? Math.round(scrollOffset / itemHeight) : scrollOffset / itemHeight);
		// Kept within 0 to count - 1.
		int target = Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem - steps));
		// Only the distance actually moved is taken off; at an end the clamped rest stays in the
		// offset.
		scrollOffset -= (currentItem - target) * itemHeight;
		currentItem = target;
		// past either end the wheel stops
		if (release || Math.abs(scrollOffset) > itemHeight) {
			scrollOffset = 0;
		}
	}
}
