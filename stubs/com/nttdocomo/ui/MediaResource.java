/*
 * Stand-in for the phone's runtime: a media resource, read and decoded by use() and released by
 * unuse() and dispose().
 */
package com.nttdocomo.ui;

import com.nttdocomo.io.ConnectionException;

public interface MediaResource {
	void use() throws ConnectionException;

	void unuse();

	void dispose();
}
