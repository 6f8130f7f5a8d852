/*
 * Stand-in for the phone's runtime: an unchecked error of the user interface, with a status.
 */
package com.nttdocomo.ui;

public class UIException extends RuntimeException {
	private final int status;

	public UIException(int status, String message) {
		super(message);
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
