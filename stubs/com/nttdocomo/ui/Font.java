/*
 * Stand-in for the phone's runtime: fonts with fixed metrics, each character 6 pixels wide;
 * nothing is drawn.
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

	/**
	 * Fixed here; on a phone the metrics depend on the font.
	 */
	public int getHeight() {
		return 12;
	}

	public int stringWidth(String text) {
		return text.length() * 6;
	}
}
