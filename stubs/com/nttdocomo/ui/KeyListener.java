/*
 * Stand-in for the phone's runtime: receives a Panel's keys other than the soft keys.
 */
package com.nttdocomo.ui;

public interface KeyListener {
	void keyPressed(Panel panel, int key);

	void keyReleased(Panel panel, int key);
}
