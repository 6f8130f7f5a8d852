/*
 * Stand-in for the phone's runtime: a timer that calls its listener after setTime milliseconds,
 * and again every interval while repeat is set, until it is stopped. Expiries come under the
 * Launcher's one event lock.
 */
package com.nttdocomo.util;

import com.nttdocomo.ui.Launcher;

import java.util.concurrent.Future;

public class Timer {
	TimerListener listener;

	int time;

	boolean repeat;

	Future task;

	public void setListener(TimerListener listener) {
		this.listener = listener;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setRepeat(boolean repeat) {
		this.repeat = repeat;
	}

	public void start() {
		stop();
		task = Launcher.schedule(new Runnable() {
			public void run() {
				listener.timerExpired(Timer.this);
			}
		}, time, repeat);
	}

	public void stop() {
		if (task != null) {
			task.cancel(false);
		}
	}

	public void dispose() {
		stop();
	}
}
