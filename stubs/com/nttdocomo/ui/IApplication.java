/*
 * Stand-in for the phone's runtime: the application, created and started by the Launcher.
 * getSourceURL() is the folder the app was downloaded from: the system property
 * phone.sourceURL.
 */
package com.nttdocomo.ui;

public abstract class IApplication {
	static IApplication current;

	public abstract void start();

	public void resume() {
	}

	public static IApplication getCurrentApp() {
		return current;
	}

	/**
	 * Only sets a flag here; on a phone the app ends.
	 */
	public void terminate() {
		Launcher.ended = true;
		System.out.println("[terminated]");
	}

	public String getSourceURL() {
		return System.getProperty("phone.sourceURL");
	}
}
