package com.aldazo.android.models;

/**
 * One entry of the action bar's navigation spinner: its label and its icon resource.
 */
public class SpinnerMenuItem {
	private String text;
	private int icon;

	public SpinnerMenuItem(String text, int icon) {
		this.text = text;
		this.icon = icon;
	}

	public String getText() {
		return text;
	}

	public int getIcon() {
		return icon;
	}
}
