/*
 * Draws two line charts, one of daily highs and one of daily lows, across seven evenly spaced
 * columns. setGeometry fixes the column x positions and the baseline y. setTemperatures stores the
 * lists and the max and min, turns each temperature into an offset above the minimum, then asks
 * for a redraw. onDraw scales those offsets by a per-degree spacing chosen from the max-min
 * spread. Call setGeometry before data is drawn, because xPositions and baseY stay zero until it
 * runs.
 */
package mobile.com.cn.ui.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.DeviceUtil;

public class TrendView extends View {
	private List<Integer> highTemps, lowTemps, highPoints, lowPoints;
	/**
	 * Seven column x coordinates filled by setGeometry; point i of either series is drawn at
	 * xPositions[i].
	 */
	private int[] xPositions = new int[7];
	private int maxTemp, minTemp;
	private int baseY;
	/**
	 * Only a starting value, since initPaints replaces it with DeviceUtil.dpToPx(context, 4).
	 */
	private float pointRadius = 8;

	private Paint highLinePaint, highTextPaint, highPointPaint, lowLinePaint,
			lowTextPaint, lowPointPaint;
	private Context context;

	public TrendView(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}

	public TrendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();
	}

	/**
	 * Creates empty lists so that onDraw draws nothing before data arrives, then builds a point,
	 * line and text paint for each series from color resources. Both text paints center their text
	 * on x.
	 */
	private void initPaints() {
		pointRadius = DeviceUtil.dpToPx(context, 4);

		highTemps = new ArrayList<Integer>();
		lowTemps = new ArrayList<Integer>();
		highPoints = new ArrayList<Integer>();
		lowPoints = new ArrayList<Integer>();

		highPointPaint = new Paint();
		highPointPaint.setAntiAlias(true);
		int highPointColor = context.getResources().getColor(R.color.toppoint);
		highPointPaint.setColor(highPointColor);

		highLinePaint = new Paint();
		int highLineColor = context.getResources().getColor(R.color.topline);
		highLinePaint.setColor(highLineColor);
		highLinePaint.setAntiAlias(true);
		highLinePaint.setStrokeWidth(3);
		highLinePaint.setStyle(Paint.Style.FILL);

		highTextPaint = new Paint();
		highTextPaint.setAntiAlias(true);
		int highTextColor = context.getResources().getColor(R.color.toptext);
		highTextPaint.setColor(highTextColor);
		highTextPaint.setTextSize(DeviceUtil.spToPx(context, 14.0f));
		highTextPaint.setTextAlign(Paint.Align.CENTER);

		lowPointPaint = new Paint();
		lowPointPaint.setAntiAlias(true);
		int lowPointColor = context.getResources().getColor(R.color.lowpoint);
		lowPointPaint.setColor(lowPointColor);

		lowLinePaint = new Paint();
		int lowLineColor = context.getResources().getColor(R.color.lowline);
		lowLinePaint.setColor(lowLineColor);
		lowLinePaint.setAntiAlias(true);
		lowLinePaint.setStrokeWidth(3);
		lowLinePaint.setStyle(Paint.Style.FILL);

		lowTextPaint = new Paint();
		lowTextPaint.setAntiAlias(true);
		int lowTextColor = context.getResources().getColor(R.color.lowtext);
		lowTextPaint.setColor(lowTextColor);
		lowTextPaint.setTextSize(DeviceUtil.spToPx(context, 14.0f));
		lowTextPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Stores each temperature as its distance above minTemp, so the minimum sits on baseY. For
	 * example, a min of 22 and a high of 30 give 8. lowTemps must be at least as long as
	 * highTemps.
	 */
	private void computePoints() {
		highPoints.clear();
		lowPoints.clear();

		int size = highTemps.size();
		for (int i = 0; i < size; i++) {
			highPoints.add(highTemps.get(i) - minTemp);
			lowPoints.add(lowTemps.get(i) - minTemp);
		}
	}

	// 不同温度相差设置不同的每度占位数
	private float getTempSpace() {
		float rate = 1.0f;
		int df = maxTemp - minTemp;
		// A wider spread gives fewer units per degree. For max 30 and min 22, the spread is 8, so
		// rate is 8. A spread of 0, a negative spread or one above 30 keeps rate at 1 before
		// dpToPx.
		if (df > 0 && df <= 5) {
			rate = 2.0f * 7;
		} else if (df > 5 && df <= 10) {
			rate = 2.0f * 4;
		} else if (df > 10 && df <= 15) {
			rate = 2.0f * 3;
		} else if (df > 15 && df <= 20) {
			rate = 2.0f * 2;
		} else if (df > 20 && df <= 25) {
			rate = 1.5f * 2;
		} else if (df > 25 && df <= 30) {
			rate = 1.25f * 2;
		}
		// 其余情况间距设为1dp
		float tempSpace = DeviceUtil.dpToPx(context, rate);
		return tempSpace;
	}

	/**
	 * Places each x at the center of one of seven equal columns, using (2k+1)*width/14 with
	 * integer division; a width of 700 gives 50, 150, ..., 650.
	 */
	public void setGeometry(int width, int baseY) {
		//均分width
		xPositions[0] = width / 2 / 7;
		xPositions[1] = 3 * width / 2 / 7;
		xPositions[2] = 5 * width / 2 / 7;
		xPositions[3] = 7 * width / 2 / 7;
		xPositions[4] = 9 * width / 2 / 7;
		xPositions[5] = 11 * width / 2 / 7;
		xPositions[6] = 13 * width / 2 / 7;

		this.baseY = baseY;
	}

	/**
	 * Keeps references to the given lists rather than copies. Points are recomputed only here, and
	 * postInvalidate schedules onDraw even when called off the UI thread.
	 */
	public void setTemperatures(List<Integer> maxTemps,
			List<Integer> minTemps, int max, int min) {
		highTemps = maxTemps;
		lowTemps = minTemps;
		maxTemp = max;
		minTemp = min;
		computePoints();
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//获取每一度温差的占位数
		float tempSpace = getTempSpace();

		// y is a text baseline, so high labels sit half a text height above their point and low
		// labels a full text height below theirs.
		float textHeight = highTextPaint.getFontMetrics().bottom
				- highTextPaint.getFontMetrics().top;
		int highTextY = (int) (baseY - textHeight / 2);
		int lowTextY = (int) (baseY + textHeight);
		int size = highTemps.size();

		// 画高温点， 温度文字，以及折线
		for (int i = 0; i < size; i++) {
			// Negative because screen y grows downward. An offset of 8 with a spacing of 8 px per
			// degree lifts the point 64 px above baseY.
			float highScaledHeight = -highPoints.get(i) * tempSpace;
			int highBaseOffset = 100;
			// A high point whose offset is exactly 100 draws no segment, label or circle of its
			// own.
			if (highPoints.get(i) != highBaseOffset) {
				// The last point has no right neighbour, so only the points before it draw a
				// segment to the next column.
				if (i != highPoints.size() - 1) {
					float YupdateBase = -highPoints.get(i + 1)
							* tempSpace;
					canvas.drawLine(xPositions[i], baseY + highScaledHeight,
							xPositions[i + 1], baseY + YupdateBase,
							highLinePaint);
				}

				String highTemp = highTemps.get(i) + "°";
				canvas.drawText(highTemp, xPositions[i], highTextY
						+ highScaledHeight, highTextPaint);

				canvas.drawCircle(xPositions[i], baseY + highScaledHeight,
						pointRadius, highPointPaint);
			}
		}

		// 画低温点， 温度文字，以及折线
		size = lowPoints.size();
		// The low series is drawn the same way, but with no offset-100 skip, and it loops over
		// lowPoints' own size.
		for (int i = 0; i < size; i++) {
			float lowYjustLittle = -lowPoints.get(i) * tempSpace;

			if (i != lowPoints.size() - 1) {
				float lowYupdate = -lowPoints.get(i + 1)
						* tempSpace;
				canvas.drawLine(xPositions[i], baseY + lowYjustLittle,
						xPositions[i + 1], baseY + lowYupdate, lowLinePaint);
			}

			String lowTemp = lowTemps.get(i) + "°";
			canvas.drawText(lowTemp, xPositions[i], lowTextY
					+ lowYjustLittle, lowTextPaint);
			canvas.drawCircle(xPositions[i], baseY + lowYjustLittle, pointRadius,
					lowPointPaint);
		}
	}
}
