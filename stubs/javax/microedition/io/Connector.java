/*
 * Stand-in for the phone's runtime: opens an http:// URL as a com.nttdocomo.io.HttpConnection
 * that makes the real request; a failure is a ConnectionException.
 */
package javax.microedition.io;

import com.nttdocomo.io.ConnectionException;
import com.nttdocomo.io.HttpConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class Connector {
	public static final int READ = 1;

	/**
	 * The mode is ignored in this stub, unlike the real Connector.
	 */
	public static Connection open(String name, int mode) throws IOException {
		final HttpURLConnection http;
		try {
			http = (HttpURLConnection) new URL(name).openConnection();
		} catch (IOException e) {
			throw new ConnectionException(0, e.toString());
		}
		return new HttpConnection() {
			public void setRequestMethod(String method) throws IOException {
				http.setRequestMethod(method);
			}

			public void connect() throws IOException {
				try {
					// 応答を受け取るまでが接続
					http.getResponseCode();
				} catch (IOException e) {
					throw new ConnectionException(0, e.toString());
				}
			}

			public void close() {
				http.disconnect();
			}
		};
	}
}
