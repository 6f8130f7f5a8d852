/*
 * Stand-in for the phone's runtime: a button on a Panel, pushed with the typed line push C.
 */
package com.nttdocomo.ui;

public class Button extends Component {
	String label;

	public Button(String label) {
		this.label = label;
	}

	public String toString() {
		return "Button: " + label;
	}
}
