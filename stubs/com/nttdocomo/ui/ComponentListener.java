/*
 * Stand-in for the phone's runtime: receives what is done to a Panel's components.
 */
package com.nttdocomo.ui;

public interface ComponentListener {
	int BUTTON_PRESSED = 1;

	int SELECTION_CHANGED = 2;

	void componentAction(Component source, int type, int param);
}
