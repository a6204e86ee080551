/*
 * Declares the app's REST endpoints, and Retrofit builds the implementation from the annotations;
 * each method blocks and returns the parsed JSON body. Events, categories and location suggestions
 * are reads. The auth calls post a request body and get back a token answer. The diary calls list,
 * read, add, edit and delete the user's entries.
 */
package com.aldazo.android.api;

import com.aldazo.android.models.Category;
import com.aldazo.android.models.DiaryEntriesList;
import com.aldazo.android.models.DiaryEntry;
import com.aldazo.android.models.Event;
import com.aldazo.android.models.EventList;
import com.aldazo.android.utils.AutocompleteResponse;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The app's REST API, relative to the base URL (R.string.api_base_url). Null query values are left
 * out of the request. Dates travel as ISO-8601 strings.
 */
public interface API {
	/**
	 * page is a primitive, so it is always sent; the other filters are boxed or strings, so each
	 * one can be null and left out.
	 */
	@GET("/events/")
	EventList getEvents(@Query("page") int page, @Query("q") String q, @Query("category") Long category,
			@Query("location") String location, @Query("start") String start, @Query("end") String end,
			@Query("lat") Double lat, @Query("lng") Double lng, @Query("sortby") String sortby);

	@GET("/events/{id}/")
	Event getEvent(@Path("id") long id);

	@GET("/categories/")
	Category[] getCategories();

	@GET("/locations/")
	AutocompleteResponse getLocationAutocomplete(@Query("term") String term);

	@POST("/auth/sign-in/")
	AuthenticationResponse signIn(@Body SignInRequest request);

	@POST("/auth/facebook/")
	AuthenticationResponse facebookSignIn(@Body FacebookSignInRequest request);

	@POST("/auth/register/")
	AuthenticationResponse register(@Body RegisterRequest request);

	@GET("/diary/")
	DiaryEntriesList getDiaryEntries(@Query("start") String start, @Query("end") String end);

	@GET("/diary/{id}/")
	DiaryEntry getDiaryEntry(@Path("id") long id);

	@POST("/diary/")
	BasicResponse addDiaryEntry(@Body DiaryEntry entry);

	/**
	 * The id goes in the path and also travels inside the body; AddTask passes entry.getId() for
	 * both.
	 */
	@PUT("/diary/{id}/")
	BasicResponse editDiaryEntry(@Path("id") long id, @Body DiaryEntry entry);

	/** Answers 204 with no body, which comes back as null. */
	@DELETE("/diary/{id}/")
	Object deleteDiaryEntry(@Path("id") long id);
}
