/*
 * Stand-in for the phone's runtime: a decoded image.
 */
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;

public class Image {
	BufferedImage picture;

	Image(BufferedImage picture) {
		this.picture = picture;
	}

	public int getWidth() {
		return picture.getWidth();
	}

	public int getHeight() {
		return picture.getHeight();
	}
}
