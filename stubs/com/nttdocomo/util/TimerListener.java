/*
 * Stand-in for the phone's runtime: told when a Timer expires.
 */
package com.nttdocomo.util;

public interface TimerListener {
	void timerExpired(Timer timer);
}
