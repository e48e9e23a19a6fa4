package com.alnevex.nutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 读取缓存图片
 */
public class BitmapLoader {

	/**
	 * @return the decoded image, or null when the file is missing or not an image.
	 */
	public static Bitmap decodeBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
