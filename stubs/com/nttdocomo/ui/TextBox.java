/*
 * Stand-in for the phone's runtime: a text box on a Panel, filled with the typed line type C TEXT
 * unless it is disabled.
 */
package com.nttdocomo.ui;

public class TextBox extends Component {
	String text;

	public TextBox(String text, int columns, int rows, int mode) {
		this.text = text;
	}

	/**
	 * Ignored here; the real TextBox stops editing.
	 */
	public void setEditable(boolean editable) {
	}

	public void setInputMode(int mode) {
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String toString() {
		return "TextBox: " + text.replace('\n', '/') + (enabled ? "" : " (disabled)");
	}
}
