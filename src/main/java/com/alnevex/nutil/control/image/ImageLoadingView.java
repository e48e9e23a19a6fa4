/*
 * Shows an image fetched by URL through ImageCacheManager. While it loads, the view draws a
 * background, an outer circle that grows to full size, and a pie slice for download progress.
 * setUrlPath or load starts the request, and ImageLoadingCallback posts codes to
 * ImageLoadingHandler, which sets loading and redraws the view. onDraw uses plain ImageView
 * drawing only when loading is false and the circle has finished growing.
 */
package com.alnevex.nutil.control.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alnevex.res.StyleableRes;
import com.alnevex.nutil.imagecache.ImageCacheManager;
import com.alnevex.nutil.imagecache.ImageLoadCallback;

public class ImageLoadingView extends ImageView {

	private int maxProgress = 100;
	private float textHeight;

	int progress;
	boolean loading = false;
	private int centerX;
	private int centerY;
	private Context context = null;

	private ImageLoadingStyle style = null;
	String urlPath = null;

	/**
	 * 是否绘制完成
	 */
	private boolean circleComplete = true;
	
	/**
	 * 是否使用缓存
	 */
	private boolean cacheEnabled=true;
	
	/**
	 * 用前draw会扩散一个大圆
	 */
	private float animatedRadius = 0;

	/**
	 * The no-argument Handler constructor binds this handler to the looper of the thread that
	 * builds the view; the callback and the handler reach progress, loading and urlPath through
	 * package access.
	 */
	Handler handler = new ImageLoadingHandler(this);

	/**
	 * One callback per view, so its settings are shared by every request this view makes.
	 */
	private ImageLoadCallback loadCallback = new ImageLoadingCallback(this);

	private Paint fillPaint;
	private Paint strokePaint;
	private Paint textPaint;

	public ImageLoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ImageLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
		this.context = context;
	}

	/**
	 * No request starts here; setUrlPath or load must be called. Paints are built later, in
	 * onDraw, from the given style.
	 */
	public ImageLoadingView(Context context, ImageLoadingStyle style, String url) {
		super(context);
		this.style = style;
		this.context = context;
	}

	public ImageLoadingView(Context context) {
		this(context, null);
	}

	/**
	 * 初始化渲染控件
	 */
	private void initPaints() {
		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);// 消除锯齿
		strokePaint.setColor(style.circleColor);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(style.strokeWidth);

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(style.ringColor);
		fillPaint.setStyle(Paint.Style.FILL);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setARGB(255, 255, 255, 255);
		textPaint.setTextSize(style.ringRadius / 2);

		Paint.FontMetrics fm = textPaint.getFontMetrics();
		textHeight = (int) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * 读取配置信息
	 * 
	 * @param context
	 * @param attrs
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		ImageLoadingStyle style = new ImageLoadingStyle();
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs,	StyleableRes.ImageLoadingView, 0, 0);
		style.ringRadius = array.getDimension(StyleableRes.ImageLoadingView_img_ringradius, style.ringRadius);
		style.strokeWidth = array.getDimension(StyleableRes.ImageLoadingView_img_strokeWidth, style.strokeWidth);
		style.circleColor = array.getColor(StyleableRes.ImageLoadingView_img_circleColor, style.circleColor);
		style.ringColor = array.getColor(StyleableRes.ImageLoadingView_img_ringColor, style.ringColor);
		style.backgroundColor = array.getColor(StyleableRes.ImageLoadingView_img_backgroupColor, style.backgroundColor);
		style.autoSize = array.getBoolean(StyleableRes.ImageLoadingView_img_autosize,	style.autoSize);
		this.style = style;
		initPaints();
	}

	/**
	 * 加载图片
	 * 
	 * @param context
	 * @param url
	 */
	private void loadImage(Context context, String url) {
		// The cache flag is copied into the callback just before the request, so setCache affects
		// only requests started after it.
		loadCallback.setSaveToCache(cacheEnabled); //是否启用缓存
		ImageCacheManager.getInstance(context).requestImage(url, loadCallback);
	}

	/**
	 * The cache flag is set first because setUrlPath starts the request at once.
	 */
	public void load(String extra, boolean cache) {
		setCache(cache);
		setUrlPath(extra);
	}
	
	/**
	 * 获取加载的URL
	 * @return
	 */
	public String getUrlPath() {
		return urlPath;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 没有图片的情况下，绘制进度条
		if (!loading && circleComplete) {
			super.onDraw(canvas);
		} else {
			// Covers a view built without a style: defaults and paints are created on the first
			// loading draw.
			if (this.style == null) {
				this.style = new ImageLoadingStyle();
			}
			if (strokePaint == null) {
				initPaints();
			}
			if (this.style.autoSize) {
				// 根据布局自动设置大小
				this.style.computeSize(getWidth(), getHeight());
			}
			centerX = getWidth() / 2;
			centerY = getHeight() / 2;
			canvas.drawColor(this.style.backgroundColor);// 背景色
			if (loading || !circleComplete) {
				// The outer circle grows by one eighteenth of ringRadius plus radiusMargin every
				// 25 ms; with 40 and 5 it reaches 45 after about 18 frames.
				float max = style.ringRadius + style.radiusMargin;
				animatedRadius += max / 18;
				if (animatedRadius <= max) {
					canvas.drawCircle(centerX, centerY, animatedRadius, strokePaint);
					circleComplete = false;
					handler.sendEmptyMessageDelayed(1, 25);
				} else {
					animatedRadius = max;
					canvas.drawCircle(centerX, centerY, max, strokePaint);
					// Another redraw is still scheduled after the circle completes; if loading has
					// ended by then, the next onDraw takes the plain ImageView branch.
					circleComplete = true;
					handler.sendEmptyMessageDelayed(1, 25);
				}
			}
			//加载完成，现实进度条
			if (progress > 0 && circleComplete) {
				RectF cf = new RectF(centerX - style.ringRadius, centerY - style.ringRadius, centerX + style.ringRadius,centerY + style.ringRadius);
				// Progress over maxProgress (100) becomes a sweep starting from the top, so 25
				// draws a 90-degree slice.
				float du = 360.0f * ((float) progress / (float) maxProgress);
				canvas.drawArc(cf, -90, du, true, fillPaint);
			}
		}
	}

	public void setCache(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

	public void setPost(boolean cancelled) {
		loadCallback.setCancelled(cancelled);
	}

	public void setProgress(int progress) {
		this.progress = progress;
		handler.sendEmptyMessage(1);
	}

	/**
	 * The URL is stored before the request, so onLoaded accepts this request's result and drops
	 * results for any earlier URL.
	 */
	public void setUrlPath(String urlPath) {
		this.urlPath = urlPath;
		loadImage(context, urlPath);
	}
}
