package com.aldazo.android.api;

import com.aldazo.android.R;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;

import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

/**
 * The RoboSpice service that runs the app's requests and caches their results. Its converter uses
 * the app's Gson, so cached results (with their DateTimes) read back. The auth screens also create
 * it with no Context, only to get that converter.
 */
public class CommunicationService extends RetrofitGsonSpiceService {
	@Override
	protected String getServerUrl() {
		return getString(R.string.api_base_url);
	}

	@Override
	protected Converter createConverter() {
		return new GsonConverter(APIRestAdapter.getGson());
	}

	/** Needs no Context. */
	public Converter getRestConverter() {
		return getConverter();
	}
}
