package com.alnevex.nutil.image;

import android.graphics.Bitmap;

/**
 * 选取图片(拍照或相册)后的回调
 */
public abstract class ImageCallback {

	/**
	 * @param path   file the picture is saved in
	 * @param bitmap the picture
	 */
	public abstract void onImageSelected(String path, Bitmap bitmap);
}
