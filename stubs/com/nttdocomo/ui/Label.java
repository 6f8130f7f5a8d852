/*
 * Stand-in for the phone's runtime: a line of text on a Panel.
 */
package com.nttdocomo.ui;

public class Label extends Component {
	String text;

	public Label(String text) {
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String toString() {
		return "Label: " + text;
	}
}
