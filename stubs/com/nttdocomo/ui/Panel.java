/*
 * Stand-in for the phone's runtime: a frame of components. Soft keys go to its SoftKeyListener,
 * other keys to its KeyListener, and the typed lines pick, type and push act on its components.
 */
package com.nttdocomo.ui;

import java.util.Vector;

public class Panel extends Frame {
	String title = "";

	Vector components = new Vector();

	SoftKeyListener softKeyListener;

	ComponentListener componentListener;

	KeyListener keyListener;

	public void setTitle(String title) {
		this.title = title;
	}

	public void add(Component component) {
		components.addElement(component);
	}

	public void setSoftKeyListener(SoftKeyListener listener) {
		softKeyListener = listener;
	}

	public void setComponentListener(ComponentListener listener) {
		componentListener = listener;
	}

	public void setKeyListener(KeyListener listener) {
		keyListener = listener;
	}

	void key(int type, int code) {
		boolean pressed = type == Display.KEY_PRESSED_EVENT;
		if (code == Display.KEY_SOFT1 || code == Display.KEY_SOFT2) {
			if (softKeyListener != null && pressed) {
				softKeyListener.softKeyPressed(code - Display.KEY_SOFT1);
			} else if (softKeyListener != null) {
				softKeyListener.softKeyReleased(code - Display.KEY_SOFT1);
			}
		} else if (keyListener != null && pressed) {
			keyListener.keyPressed(this, code);
		} else if (keyListener != null) {
			keyListener.keyReleased(this, code);
		}
	}

	// pick C N, type C TEXT, push C
	void act(String verb, int index, String text) {
		Component component = (Component) components.elementAt(index);
		int type = ComponentListener.BUTTON_PRESSED;
		int param = 0;
		if (verb.equals("pick")) {
			param = Integer.parseInt(text);
			((ListBox) component).select(param);
			type = ComponentListener.SELECTION_CHANGED;
		} else if (verb.equals("type")) {
			if (component.enabled) {
				((TextBox) component).setText(text);
			} else {
				System.out.println("! refused: the text box is disabled");
			}
			return;
		} else if (!(component instanceof Button)) {
			throw new IllegalArgumentException(component + " is not a button");
		}
		if (componentListener != null) {
			componentListener.componentAction(component, type, param);
		}
	}

	String screen() {
		StringBuffer text = new StringBuffer("[Panel] " + title + "\n");
		for (int i = 0; i < components.size(); i++) {
			text.append("  " + i + " " + components.elementAt(i) + "\n");
		}
		return text.toString();
	}
}
