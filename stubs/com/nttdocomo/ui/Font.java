/*
 * Stand-in for the phone's runtime: fonts with fixed metrics; nothing is drawn.
 */
package com.nttdocomo.ui;

public class Font {
	static final Font FONT = new Font();

	public static Font getFont(int type) {
		return FONT;
	}

	public static Font getDefaultFont() {
		return FONT;
	}

	public int getAscent() {
		return 10;
	}

	public int getHeight() {
		return 12;
	}
}
