/*
 * Stand-in for the phone's runtime: an HTTP connection, opened with Connector.open.
 */
package com.nttdocomo.io;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface HttpConnection extends Connection {
	String GET = "GET";

	void setRequestMethod(String method) throws IOException;

	void connect() throws IOException;
}
