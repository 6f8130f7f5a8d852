/*
 * Stand-in for the phone's runtime: a connection opened with Connector.open.
 */
package javax.microedition.io;

import java.io.IOException;

public interface Connection {
	void close() throws IOException;
}
