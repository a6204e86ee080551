/*
 * Shows a single-choice dialog for picking the sort order and reports the choice to a listener as
 * a string. The constructor turns the current sort string into the index of the checked row. A
 * click turns the index back into a string, calls the listener and dismisses the dialog.
 */
package com.aldazo.android.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.aldazo.android.R;

public class SortbyDialogFragment extends DialogFragment {

	/**
	 * These values are positions in R.array.sortby. They set the checked row and are compared with
	 * the index of the clicked row.
	 */
	public final static int RELEVANCE = 0;
	public final static int DISTANCE = 1;
	public final static int DATE = 2;
	
	private int selectedItem;
	
	/**
	 * Used when the system recreates the dialog, which keeps its checked item; the listener comes
	 * back as the target fragment.
	 */
	public SortbyDialogFragment() {
	}

	public SortbyDialogFragment(OnSortListener listener, String sortby) {
		this.listener = listener;
		if (listener instanceof Fragment) {
			setTargetFragment((Fragment) listener, 0);
		}
		this.selectedItem = RELEVANCE;
		// Null, or any string other than "distance" or "date", leaves RELEVANCE checked.
		if(sortby != null) {
			if(sortby.equals("distance")) {
				this.selectedItem = DISTANCE;
			} else if(sortby.equals("date")) {
				this.selectedItem = DATE;
			}
		}
	}

	public interface OnSortListener {
		public void onSortApplied(String sortby);
	}
	
	private OnSortListener listener;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The listener field is not restored when the dialog is recreated, so it is read back from
		// the target fragment that the constructor set.
		if (savedInstanceState != null) {
			listener = (OnSortListener) getTargetFragment();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.sort_by)
			.setSingleChoiceItems(R.array.sortby, selectedItem, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String sortby;
					switch(which) {
					case DISTANCE:
						sortby = "distance";
						break;
					case DATE:
						sortby = "date";
						break;
					// Relevance is sent as "best"; the constructor maps that back to RELEVANCE
					// through its default.
					default:
						sortby = "best";
						break;
					}
					listener.onSortApplied(sortby);
					dialog.dismiss();
					
				}
			});
		return builder.create();
	}
	
}
