package com.alnevex.nutil;

import android.os.SystemClock;
import android.view.View;

/**
 * 点击任务: 过滤重复点击. A click within INTERVAL ms of the last accepted click is dropped; an
 * accepted click reaches onThrottledClick with a flag telling whether it came within INTERVAL ms of
 * the previous click (dropped or not), that is, whether the user is clicking repeatedly.
 */
public abstract class Task implements View.OnClickListener {

	private static final long INTERVAL = 500;

	/**
	 * Starting at -INTERVAL means the first click is always accepted, even when uptime is still
	 * under INTERVAL.
	 */
	private long lastAccepted = -INTERVAL;
	private long lastClick = -INTERVAL;

	@Override
	public void onClick(View v) {
		// Uptime is monotonic, so changing the wall clock cannot block or flood clicks.
		long now = SystemClock.uptimeMillis();
		boolean quickClick = now - lastClick < INTERVAL;
		// This is updated for dropped clicks too, so quickClick sees every click.
		lastClick = now;
		if (now - lastAccepted < INTERVAL) {
			return;
		}
		lastAccepted = now;
		onThrottledClick(quickClick, v);
	}

	public abstract void onThrottledClick(boolean quickClick, View v);
}
