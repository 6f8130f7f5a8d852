/*
 * Stand-in for the phone's runtime: a list on a Panel, item 0 selected once it has items; the
 * typed line pick C N selects item N.
 */
package com.nttdocomo.ui;

import java.util.Vector;

public class ListBox extends Component {
	Vector items = new Vector();

	int selected;

	/**
	 * The type is ignored here; the runtime uses it for the kind of list.
	 */
	public ListBox(int type) {
	}

	public ListBox(int type, int rows) {
	}

	public void append(String item) {
		items.addElement(item);
	}

	public void setItems(String[] items) {
		this.items.removeAllElements();
		for (int i = 0; i < items.length; i++) {
			append(items[i]);
		}
	}

	public void select(int index) {
		selected = index;
	}

	public int getSelectedIndex() {
		return items.isEmpty() ? -1 : selected;
	}

	public String getItem(int index) {
		return (String) items.elementAt(index);
	}

	public String toString() {
		StringBuffer text = new StringBuffer("ListBox:");
		for (int i = 0; i < items.size(); i++) {
			text.append((i == selected ? " >" : "  ") + items.elementAt(i));
		}
		return text.toString();
	}
}
