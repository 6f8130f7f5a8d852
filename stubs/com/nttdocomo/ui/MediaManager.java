/*
 * Stand-in for the phone's runtime: media by location. resource:///NAME is the app's own
 * resource, from the classpath; an http:// location is fetched from its server. use() decodes the
 * image; a missing or unreadable image is a ConnectionException.
 */
package com.nttdocomo.ui;

import com.nttdocomo.io.ConnectionException;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

public class MediaManager {
	static {
		// 一時ファイルを使わずにメモリ上で読む
		ImageIO.setUseCache(false);
	}

	public static MediaImage getImage(final String location) {
		return new MediaImage() {
			Image image;

			public void use() throws ConnectionException {
				if (image != null) {
					return;
				}
				try {
					InputStream in = location.startsWith("resource:///")
							? MediaManager.class.getResourceAsStream("/" + location.substring(12))
							: new URL(location).openStream();
					if (in == null) {
						throw new IOException("no such resource: " + location);
					}
					BufferedImage picture;
					try {
						picture = ImageIO.read(in);
					} finally {
						in.close();
					}
					if (picture == null) {
						throw new IOException("not an image: " + location);
					}
					image = new Image(picture);
				} catch (IOException e) {
					throw new ConnectionException(0, e.toString());
				}
			}

			public Image getImage() {
				return image;
			}

			public void unuse() {
				image = null;
			}

			public void dispose() {
				image = null;
			}
		};
	}
}
