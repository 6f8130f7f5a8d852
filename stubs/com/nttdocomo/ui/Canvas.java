/*
 * Stand-in for the phone's runtime: a frame the app draws itself. Keys and timer events reach
 * processEvent; the screen printout is what paint() draws on a recording Graphics.
 */
package com.nttdocomo.ui;

public abstract class Canvas extends Frame {
	public abstract void paint(Graphics g);

	public void processEvent(int type, int param) {
	}

	/**
	 * Does nothing here, unlike on a phone, where it leads to paint().
	 */
	public void repaint() {
	}

	void key(int type, int code) {
		processEvent(type, code);
	}

	String screen() {
		Graphics g = new Graphics();
		paint(g);
		return "[Canvas] " + getClass().getSimpleName() + "\n" + g.drawn;
	}
}
