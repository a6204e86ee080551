package com.aldazo.android.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.aldazo.android.CategoryPickerFragment;
import com.octo.android.robospice.SpiceManager;

/**
 * Category field: it can't be typed into; a tap opens the category picker.
 */
public class CategoryEditText extends EditText {

	public CategoryEditText(Context context) {
		super(context);
	}

	public CategoryEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CategoryEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The picker reports the choice to the listener and fetches the categories through the given
	 * spice manager.
	 */
	public void initializeCategoryListener(final CategoryPickerFragment.OnCategorySelect listener,
			final SpiceManager spiceManager) {
		setKeyListener(null);
		// Not focusable, so the first tap is a click.
		setFocusable(false);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CategoryPickerFragment picker = new CategoryPickerFragment(listener, spiceManager);
				picker.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "categoryPicker");
			}
		});
	}
}
