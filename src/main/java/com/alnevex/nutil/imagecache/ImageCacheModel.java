package com.alnevex.nutil.imagecache;

/**
 * 图片缓存记录 (table ImageTable of ImageDatabase)
 */
public class ImageCacheModel {
	/** 地址的摘要 */
	public String ID;
	/** 图片文件路径 */
	public String ImagePath;
	/** 缩放比例 */
	public double Zoom;
}
