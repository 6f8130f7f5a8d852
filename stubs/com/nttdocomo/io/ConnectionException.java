/*
 * Stand-in for the phone's runtime: a failed connection or resource, with a status.
 */
package com.nttdocomo.io;

import java.io.IOException;

public class ConnectionException extends IOException {
	private final int status;

	public ConnectionException(int status, String message) {
		super(message);
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
