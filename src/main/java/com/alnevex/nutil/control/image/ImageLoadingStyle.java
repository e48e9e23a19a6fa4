/*
 * Holds the colors and sizes that ImageLoadingView draws with; computeSize fits the ring radius,
 * stroke width and margin to the smaller side of a view.
 */
package com.alnevex.nutil.control.image;

import android.graphics.Color;

public class ImageLoadingStyle {

	/**
	 * 无图片状态下的，外圆颜色
	 */
	public int circleColor = Color.argb(200, 255, 255, 255);
	/**
	 * 无图片状态下的，加载进度环颜色
	 */
	public int ringColor = Color.argb(200, 255, 255, 255);

	/**
	 * 背景色
	 */
	public int backgroundColor = Color.argb(80, 0, 0, 0);

	/**
	 * 进度环半径
	 */
	public float ringRadius = 60;

	/**
	 * 外圆线宽
	 */
	public float strokeWidth = 8; 

	/**
	 * 外圆和进度环距离
	 */
	public float radiusMargin = 15; 

	/**
	 * 最大半径
	 */
	private int maxRadius = 120;
	/**
	 * 是否自动适应大小
	 */
	public boolean autoSize = true;

	/**
	 * 外圆距离比例
	 */
	public float ratio = 15;
	
	/**
	 * 设置尺寸
	 * @param width 宽
	 * @param height 高
	 */
	public void computeSize(int width,int height){
		int size = Math.min(width, height);
		// Integer division: a side of 100 gives 100/3 = 33, then 33/2 = 16.
		this.ringRadius = (int)(size/3/2);
		//不能均分，采用适应方式
		float r = (int) (size / 2);
		// For a 100×120 view, r is 50, so ringRadius becomes 40 and strokeWidth becomes
		// (int)(8*40/120)+1 = 3. The margin is then 40/120*15 = 5, and 3 is its floor.
		if(r>30 && r<80){
			this.ringRadius = r;
			this.ringRadius = (float) (this.ringRadius -(r*0.2));
			this.strokeWidth = (int)(8*(ringRadius/maxRadius));
			this.strokeWidth = strokeWidth + 1;
		}
		
		if(this.ringRadius>maxRadius){
			this.ringRadius = maxRadius;
		}
		this.radiusMargin = (this.ringRadius/maxRadius)*ratio;
		if(this.radiusMargin<3){
			this.radiusMargin = 3;
		}
	}
}
