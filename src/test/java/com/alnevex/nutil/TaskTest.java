/*
 * Drives a Task subclass through a Robolectric View, moving the shadow clock between clicks, and
 * reads back the quick-click flag of each click that got through. The length of the flag list
 * counts the accepted clicks, and its entries hold their flags in order.
 */
package com.alnevex.nutil;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Task: clicks within 500 ms of the last accepted one are dropped; the flag tells a repeated click.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskTest {

	static class CountingTask extends Task {
		/**
		 * One entry per click that reached onThrottledClick; a dropped click adds nothing.
		 */
		final List<Boolean> flags = new ArrayList<Boolean>();

		@Override
		public void onThrottledClick(boolean quickClick, View v) {
			flags.add(quickClick);
		}
	}

	@Test
	public void throttlesRepeatedClicks() {
		View view = new View(RuntimeEnvironment.getApplication());
		CountingTask task = new CountingTask();
		view.setOnClickListener(task);

		view.performClick();
		// Same clock instant as the first click, so it is dropped; so is the click 200 ms later,
		// which leaves one accepted, unflagged click.
		view.performClick();
		ShadowSystemClock.advanceBy(Duration.ofMillis(200));
		view.performClick();
		assertEquals(1, task.flags.size());
		assertEquals(false, task.flags.get(0));

		// 400 ms after the last (dropped) click: accepted, flagged as a repeated click
		ShadowSystemClock.advanceBy(Duration.ofMillis(400));
		// This click comes 600 ms after the first accepted click, past its 500 ms window, so it
		// gets through.
		view.performClick();
		assertEquals(2, task.flags.size());
		assertEquals(true, task.flags.get(1));

		// a calm click later
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		view.performClick();
		assertEquals(3, task.flags.size());
		assertEquals(false, task.flags.get(2));
	}

	@Test
	public void eachTaskThrottlesOnItsOwn() {
		View view = new View(RuntimeEnvironment.getApplication());
		CountingTask first = new CountingTask();
		CountingTask second = new CountingTask();
		// Two Tasks get onClick at the same instant and each records its click, so one Task's
		// throttling does not hold back another.
		first.onClick(view);
		second.onClick(view);
		assertEquals(1, first.flags.size());
		assertEquals(1, second.flags.size());
	}
}
