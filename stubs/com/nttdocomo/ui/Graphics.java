/*
 * Stand-in for the phone's runtime: a recording Graphics. Strings and images drawn on it become
 * lines of the screen printout; lines, rectangles, colours and fonts draw nothing.
 */
package com.nttdocomo.ui;

public class Graphics {
	StringBuffer drawn = new StringBuffer();

	Graphics() {
	}

	public static int getColorOfName(int name) {
		return name;
	}

	public static int getColorOfRGB(int red, int green, int blue) {
		return (red << 16) | (green << 8) | blue;
	}

	/**
	 * These draw nothing here, unlike on a phone.
	 */
	public void setColor(int color) {
	}

	public void setFont(Font font) {
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
	}

	public void fillRect(int x, int y, int width, int height) {
	}

	public void clearRect(int x, int y, int width, int height) {
	}

	public void lock() {
	}

	public void unlock(boolean forced) {
	}

	public void drawString(String text, int x, int y) {
		drawn.append("  \"" + text + "\" at " + x + "," + y + "\n");
	}

	public void drawImage(Image image, int x, int y) {
		drawn.append("  image " + image.getWidth() + "x" + image.getHeight() + " at " + x + "," + y + "\n");
	}
}
