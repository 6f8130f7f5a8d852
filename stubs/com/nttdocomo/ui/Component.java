/*
 * Stand-in for the phone's runtime: a part of a Panel. Its toString() is its line in the
 * screen printout.
 */
package com.nttdocomo.ui;

public abstract class Component {
	boolean enabled = true;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
