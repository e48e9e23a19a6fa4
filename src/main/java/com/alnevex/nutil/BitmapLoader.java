package com.alnevex.nutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 读取缓存图片
 */
public class BitmapLoader {

	/**
	 * @return the decoded image, or null when the file is missing or not an image.
	 */
	public static Bitmap decodeBitmap(String path) {
		try {
			FileInputStream in = new FileInputStream(path);
			try {
				// decodeStream returns null for data that is not an image.
				return BitmapFactory.decodeStream(in);
			} finally {
				// Runs even when decoding throws.
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
