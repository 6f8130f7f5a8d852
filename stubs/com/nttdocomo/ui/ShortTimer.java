/*
 * Stand-in for the phone's runtime: a timer of a Canvas. Each expiry is sent to the canvas as
 * processEvent(7, id), only while that canvas is current.
 */
package com.nttdocomo.ui;

import com.nttdocomo.util.Timer;
import com.nttdocomo.util.TimerListener;

public final class ShortTimer {
	Timer timer = new Timer();

	ShortTimer(final Canvas canvas, final int id, int time, boolean repeat) {
		timer.setTime(time);
		timer.setRepeat(repeat);
		timer.setListener(new TimerListener() {
			public void timerExpired(Timer source) {
				if (Display.current == canvas) {
					canvas.processEvent(7, id);
				}
			}
		});
	}

	public static ShortTimer getShortTimer(Canvas canvas, int id, int time, boolean repeat) {
		return new ShortTimer(canvas, id, time, repeat);
	}

	public void start() {
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	public void dispose() {
		timer.dispose();
	}
}
