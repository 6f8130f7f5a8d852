/*
 * Stand-in for the phone's runtime: a dialog, printed when shown. A yes/no dialog reads the next
 * typed line: yes answers BUTTON_YES, anything else BUTTON_NO. A dialog shown while a key's press
 * is handled takes that key's release (see Launcher.type).
 */
package com.nttdocomo.ui;

public class Dialog {
	public static final int DIALOG_INFO = 0;
	public static final int DIALOG_WARNING = 1;
	public static final int DIALOG_ERROR = 2;
	public static final int DIALOG_YESNO = 3;

	public static final int BUTTON_OK = 1;
	public static final int BUTTON_YES = 4;
	public static final int BUTTON_NO = 8;

	int type;

	String title;

	String text = "";

	public Dialog(int type, String title) {
		this.type = type;
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Returns at once for all but yes/no here; on a phone show() waits for the user.
	 */
	public int show() {
		System.out.println("[Dialog] " + title + ": " + text);
		Launcher.dialogShown = true;
		if (type != DIALOG_YESNO) {
			return BUTTON_OK;
		}
		System.out.println("  yes / no?");
		String answer = Launcher.readLine();
		return answer != null && answer.trim().equals("yes") ? BUTTON_YES : BUTTON_NO;
	}
}
