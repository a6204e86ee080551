package com.aldazo.android.api;

import android.content.Context;

import com.aldazo.android.R;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Builds the API client for the server at R.string.api_base_url. The converter comes from the
 * CommunicationService (which needs no Context for it). An authenticated client sends the stored
 * token as "Authorization: Token <token>".
 */
public class APIRestAdapter {
	/**
	 * The one Gson of the app: JSON names in lower_case_with_underscores and Joda DateTimes as
	 * ISO-8601 strings that keep their offset. Both the API calls and RoboSpice's cache use it.
	 */
	private static final Gson GSON = new GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.registerTypeAdapter(DateTime.class, new DateTimeTypeAdapter())
			.create();

	private final RestAdapter restAdapter;

	public APIRestAdapter(Context context, CommunicationService service, boolean authenticated) {
		RestAdapter.Builder builder = new RestAdapter.Builder()
				.setEndpoint(context.getString(R.string.api_base_url))
				.setConverter(service.getRestConverter());

		if (authenticated) {
			final String token = context.getSharedPreferences("auth_preferences", Context.MODE_PRIVATE).getString("token", null);
			builder.setRequestInterceptor(new RequestInterceptor() {
				@Override
				public void intercept(RequestFacade request) {
					if (token != null) {
						request.addHeader("Authorization", "Token " + token);
					}
				}
			});
		}

		restAdapter = builder.build();
	}

	public API getAPI() {
		return restAdapter.create(API.class);
	}

	public static Gson getGson() {
		return GSON;
	}

	private static class DateTimeTypeAdapter extends TypeAdapter<DateTime> {
		private static final DateTimeFormatter PRINTER = ISODateTimeFormat.dateTime();
		private static final DateTimeFormatter PARSER = ISODateTimeFormat.dateTimeParser().withOffsetParsed();

		@Override
		public void write(JsonWriter out, DateTime value) throws IOException {
			if (value == null) {
				out.nullValue();
			} else {
				out.value(PRINTER.print(value));
			}
		}

		@Override
		public DateTime read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			return PARSER.parseDateTime(in.nextString());
		}
	}
}
