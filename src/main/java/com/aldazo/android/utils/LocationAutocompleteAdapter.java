/*
 * Backs an autocomplete view with location suggestions fetched over the network. The filter stores
 * the typed term in lastConstraint and hands a request to the shared spice manager. The request's
 * listener later stores the response and refreshes the adapter. That is why getCount and getItem
 * read from response rather than from the ArrayAdapter's own list.
 */
package com.aldazo.android.utils;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import com.aldazo.android.api.API;
import com.aldazo.android.api.APIRequest;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

/**
 * Suggestions come from the network through the spice manager, not from the adapter's own list;
 * the filter records the term and starts a request, and the listener swaps in the response.
 */
public class LocationAutocompleteAdapter extends ArrayAdapter<String> implements Filterable {

	protected Context context;
	protected SpiceManager spiceManager;
	
	/**
	 * Holds the latest suggestion result; while it is null, getCount reports 0.
	 */
	protected AutocompleteResponse response;
	
	/**
	 * Holds the most recent term the filter saw; the listener reads it to decide whether to keep a
	 * response when it arrives.
	 */
	protected CharSequence lastConstraint;
	
	public LocationAutocompleteAdapter(Context context, int textViewResourceId, SpiceManager spiceManager) {
		super(context, textViewResourceId);
		this.context = context;
		this.spiceManager = spiceManager;
	}
	
    @Override
	public int getCount() {
		return response == null ? 0 : response.getCount();
	}

	@Override
	public String getItem(int index) {
		return response.getResults().get(index);
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				lastConstraint = constraint;
				// These results keep a count of 0, so publishResults below never refreshes the
				// list; the refresh comes from the listener once the response arrives.
				FilterResults filterResults = new FilterResults();
				
				// The cache key includes the term, so each distinct term is cached and looked up
				// on its own, e.g. "park" is stored under "location_park".
				if(constraint != null) {
					// results are cached for one hour
					spiceManager.execute(new LocationAutocompleteRequest(context, constraint.toString()),
							"location_" + constraint.toString(), DurationInMillis.ONE_HOUR,
							new LocationRequestListener());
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
	
	protected class LocationRequestListener implements RequestListener<AutocompleteResponse> {

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			// A failure is only reported as a long toast; response keeps its previous value.
			Toast.makeText(context, spiceException.getLocalizedMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onRequestSuccess(AutocompleteResponse autocompleteResponse) {
			// This checks the latest term, not the term this response was requested for; if that
			// field has since been cleared, response is reset to null.
			if(lastConstraint != null && lastConstraint.length() > 0) {
				response = autocompleteResponse;
				notifyDataSetChanged();
			} else {
				response = null;
			}
		}
		
	}
	
	public class LocationAutocompleteRequest extends APIRequest<AutocompleteResponse> {

		private final String term;
		
		public LocationAutocompleteRequest(Context context, String term) {
			super(context, AutocompleteResponse.class);
			this.term = term;
		}
		
		@Override
		public AutocompleteResponse loadDataFromNetwork() throws Exception {
			API api = getAPI();
			return api.getLocationAutocomplete(term);
		}
		
	}

}
