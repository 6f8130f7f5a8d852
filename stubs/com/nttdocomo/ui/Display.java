/*
 * Stand-in for the phone's runtime: the screen. The current frame is printed after each typed line
 * and when anything else, such as a timer, changes it.
 */
package com.nttdocomo.ui;

public class Display {
	public static final int KEY_0 = 0;
	public static final int KEY_1 = 1;
	public static final int KEY_2 = 2;
	public static final int KEY_3 = 3;
	public static final int KEY_4 = 4;
	public static final int KEY_5 = 5;
	public static final int KEY_6 = 6;
	public static final int KEY_7 = 7;
	public static final int KEY_8 = 8;
	public static final int KEY_9 = 9;
	public static final int KEY_POUND = 11;
	public static final int KEY_LEFT = 16;
	public static final int KEY_UP = 17;
	public static final int KEY_RIGHT = 18;
	public static final int KEY_DOWN = 19;
	public static final int KEY_SELECT = 20;
	public static final int KEY_SOFT1 = 21;
	public static final int KEY_SOFT2 = 22;

	public static final int KEY_PRESSED_EVENT = 0;
	public static final int KEY_RELEASED_EVENT = 1;

	static Frame current;

	public static void setCurrent(Frame frame) {
		if (frame == null) {
			throw new NullPointerException("Display.setCurrent(null)");
		}
		if (frame != current) {
			current = frame;
			if (!Launcher.typing) {
				print();
			}
		}
	}

	static void print() {
		if (current != null) {
			System.out.print(current.screen() + "  soft: " + current.softLabels[0] + " | "
					+ current.softLabels[1] + "\n");
		}
	}
}
