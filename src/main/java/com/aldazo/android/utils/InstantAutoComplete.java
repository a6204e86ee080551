package com.aldazo.android.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * Location field whose suggestions (with "Near me" among them) show as soon as it gets focus,
 * without typing.
 */
public class InstantAutoComplete extends AutoCompleteTextView {

	/**
	 * The same text SearchLocationAdapter offers as its first suggestion.
	 */
	public static final String NEAR_ME = "Near me";

	public InstantAutoComplete(Context context) {
		super(context);
	}

	public InstantAutoComplete(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InstantAutoComplete(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean enoughToFilter() {
		return true;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (focused && getAdapter() != null && getWindowVisibility() == VISIBLE) {
			showDropDown();
		}
	}

	public void setNearMeText() {
		// No filtering: setting the text is not typing.
		setText(NEAR_ME, false);
	}

	public boolean isSelectedNearMe() {
		return NEAR_ME.equals(getText().toString());
	}

	/**
	 * The typed location, or "" when "Near me" is selected.
	 */
	public String getValue() {
		return isSelectedNearMe() ? "" : getText().toString();
	}
}
