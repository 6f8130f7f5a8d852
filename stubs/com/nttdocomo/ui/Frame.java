/*
 * Stand-in for the phone's runtime: a full screen of fixed phone size, with two soft labels.
 */
package com.nttdocomo.ui;

public abstract class Frame {
	String[] softLabels = { "", "" };

	public void setSoftLabel(int key, String label) {
		softLabels[key] = label;
	}

	public void setBackground(int color) {
	}

	/**
	 * Fixed here; on a phone the size depends on the handset.
	 */
	public int getWidth() {
		return 240;
	}

	public int getHeight() {
		return 266;
	}

	// キーイベントを受け取る
	abstract void key(int type, int code);

	// 画面の中身を文字で返す
	abstract String screen();
}
