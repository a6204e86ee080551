/*
 * Shows the NEAR_ME entry as the only row whenever the adapter holds no response, and otherwise
 * shows the location suggestions. Its filter sends a request only for a non-empty term. For a null
 * or empty term it clears response instead, so getCount and getItem fall back to that single
 * entry.
 */
package com.aldazo.android.utils;

import android.content.Context;
import android.widget.Filter;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;

public class SearchLocationAdapter extends LocationAutocompleteAdapter {

	public SearchLocationAdapter(Context context, int textViewResourceId,
			SpiceManager spiceManager) {
		super(context, textViewResourceId, spiceManager);
	}
	
	@Override
	public int getCount() {
		// With no response there is exactly one row, the NEAR_ME entry that getItem returns.
		return response == null ? 1 : response.getCount();
	}
	
	@Override
	public String getItem(int index) {
		return response == null ? InstantAutoComplete.NEAR_ME : response.getResults().get(index);
	}
	
	@Override
	public Filter getFilter() {
		return new Filter() {
			
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				lastConstraint = constraint;
				
				FilterResults filterResults = new FilterResults();
				// Unlike in the parent, an empty term starts no request and never touches the
				// cache.
				if(constraint != null && constraint.length() > 0) {
					// results are cached for one hour
					spiceManager.execute(new LocationAutocompleteRequest(context, constraint.toString()),
						"location_" + constraint.toString(), DurationInMillis.ONE_HOUR,
						new LocationRequestListener());
				} else {
					// A null or empty constraint brings back the "Near me" entry without a network
					// call; its count makes publishResults show it.
					response = null;
					filterResults.count = 1;
				}
				
				return filterResults;
			}
			
			@Override
			protected void publishResults(CharSequence constraint,
					FilterResults results) {
				
				if(results != null && results.count > 0) {
					notifyDataSetChanged();
				}				
			}
		};
	}

}
