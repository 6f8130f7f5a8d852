/*
 * Stand-in for the phone's runtime: receives a Panel's soft keys, 0 for soft1 and 1 for soft2.
 */
package com.nttdocomo.ui;

public interface SoftKeyListener {
	void softKeyPressed(int softKey);

	void softKeyReleased(int softKey);
}
