package com.alnevex.nutil.control.tab;

/**
 * Provider used to map position to width.
 * 
 */
public interface TabWidthProvider {
	/**
	 * Map position to width.
	 * 
	 * @param position
	 *            position to be mapped.
	 */
	public int mapPosition(int position);
}
