/*
 * Stand-in for the phone's runtime: an image resource.
 */
package com.nttdocomo.ui;

public interface MediaImage extends MediaResource {
	Image getImage();
}
