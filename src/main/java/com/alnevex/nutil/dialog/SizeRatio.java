/*
 * Width and height as fractions of the display, multiplied by its pixel size when dialogs are laid
 * out.
 */
package com.alnevex.nutil.dialog;

public class SizeRatio {
	private float width;
	private float height;
	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
