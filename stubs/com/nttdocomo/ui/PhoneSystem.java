/*
 * Stand-in for the phone's runtime: the device's attributes and sounds. Each call is printed and
 * the attribute values are kept.
 */
package com.nttdocomo.ui;

import java.util.Hashtable;

public class PhoneSystem {
	static Hashtable attributes = new Hashtable();

	public static void setAttribute(int attribute, int value) {
		attributes.put(Integer.valueOf(attribute), Integer.valueOf(value));
		System.out.println("  attribute " + attribute + " = " + value);
	}

	/**
	 * Only prints here; the phone plays the sound.
	 */
	public static void playSound(int sound) {
		System.out.println("  sound " + sound);
	}
}
