package com.aldazo.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.aldazo.android.api.APIRequest;
import com.aldazo.android.models.Category;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

/**
 * A dialog listing the categories, fetched through the given spice manager. Picking one hands it
 * to the listener; the clear button tells the listener to drop the category.
 */
public class CategoryPickerFragment extends DialogFragment {

	private final OnCategorySelect listener;
	private final SpiceManager spiceManager;

	private Category[] categories;
	private ArrayAdapter<String> adapter;

	public CategoryPickerFragment(OnCategorySelect listener, SpiceManager spiceManager) {
		this.listener = listener;
		this.spiceManager = spiceManager;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item);

		// The list fills in when the categories arrive; they are cached for one hour.
		spiceManager.execute(new CategoriesRequest(getActivity()), "categories",
				DurationInMillis.ONE_HOUR, new CategoriesRequestListener());

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.category)
			.setAdapter(adapter, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.setCategoryView(categories[which]);
				}
			})
			.setNegativeButton(R.string.category_clear, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.clearCategory();
				}
			});
		return builder.create();
	}

	/**
	 * Receives the category chosen in the picker, or the clear choice.
	 */
	public static interface OnCategorySelect {
		public void setCategoryView(Category c);
		public void clearCategory();
	}

	private class CategoriesRequestListener implements RequestListener<Category[]> {

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			Toast.makeText(getActivity(), spiceException.getLocalizedMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onRequestSuccess(Category[] result) {
			categories = result;
			adapter.clear();
			for (Category category : result) {
				adapter.add(category.getName());
			}
		}
	}

	/**
	 * Fetches all categories through the API client.
	 */
	public static class CategoriesRequest extends APIRequest<Category[]> {

		public CategoriesRequest(Context context) {
			super(context, Category[].class);
		}

		@Override
		public Category[] loadDataFromNetwork() throws Exception {
			return getAPI().getCategories();
		}
	}
}
