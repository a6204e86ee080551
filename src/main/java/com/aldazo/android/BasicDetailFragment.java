/*
 * Base event-detail screen that fills the title, venue, category, start, image and static map from
 * a Bundle before the full event arrives, and leaves fetching and restoring to subclasses through
 * two empty hooks. onActivityCreated picks the source: the launching intent's extras on first
 * creation, the saved bundle on recreation. Images load through the application's shared loader:
 * the ImageView is tagged with a built URL, then the loader is asked to load that view. A map
 * click opens a geo intent. A location request turns on a directions button once the device's
 * position is known. Subclasses reach every view and the request manager through getters.
 */
package com.aldazo.android;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.utils.DateFormatter;
import com.aldazo.android.utils.FineLocationRequest;
import com.aldazo.android.utils.LocationObserver;
import com.novoda.imageloader.core.model.ImageTagFactory;
import com.octo.android.robospice.SpiceManager;

import java.util.Locale;

public class BasicDetailFragment extends SherlockFragment {
	/**
	 * Bound to the host activity in onStart and asked to stop in onStop; subclasses send their
	 * requests through it via getSpiceManager.
	 */
	private SpiceManager spiceManager = new SpiceManager(CommunicationService.class);

	private TextView eventTitle;
	private TextView eventCategory;
	private TextView eventVenue;
	private TextView eventDescription;
	private TextView eventStart;
	private ImageView eventImage;
	private ImageView mapImage;
	private Button addButton;
	private Button ticketButton;
	private Button directionsButton;
	private ProgressBar progressBar;

	/**
	 * Set to this in onCreateView, so getFragment returns null until the view has been created.
	 */
	private BasicDetailFragment fragment;
	private DateFormatter dateFormatter;

	/**
	 * Device position from the last location fix, not the event's; the directions click listener
	 * reads these when clicked, to build the route's start.
	 */
	private double lat;
	private double lng;
	private TextView eventIsPro;

	@Override
	public void onStart() {
		super.onStart();
		spiceManager.start(getActivity());
	}

	@Override
	public void onStop() {
		spiceManager.shouldStop();
		super.onStop();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.detail_fragment, container, false);

		eventTitle = (TextView) view.findViewById(R.id.event_name);
		eventIsPro = (TextView) view.findViewById(R.id.event_is_pro);
		eventDescription = (TextView) view.findViewById(R.id.event_description);
		eventStart = (TextView) view.findViewById(R.id.event_start);
		eventCategory = (TextView) view.findViewById(R.id.event_category);
		eventVenue = (TextView) view.findViewById(R.id.event_venue);
		eventImage = (ImageView) view.findViewById(R.id.event_image);
		mapImage = (ImageView) view.findViewById(R.id.map);
		addButton = (Button) view.findViewById(R.id.button_add);
		ticketButton = (Button) view.findViewById(R.id.button_ticket);
		directionsButton = (Button) view.findViewById(R.id.button_directions);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

		fragment = this;

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dateFormatter = new DateFormatter(getActivity());

		// On first creation the launching intent's extras drive both the fetch and the preliminary
		// fields. On recreation only restoreState fetches, when nothing was saved. restoreState must
		// come after setBeforeLoaded so the restored event overwrites whatever the saved bundle lacks.
		if (savedInstanceState == null) {
			Bundle extras = getActivity().getIntent().getExtras();
			fetchEventDetails(extras);
			setBeforeLoaded(extras);
		} else {
			setBeforeLoaded(savedInstanceState);
			restoreState(savedInstanceState);
		}
	}

	/**
	 * Set what has been passed in the bundle before the event details are
	 * loaded
	 */
	public void setBeforeLoaded(Bundle extras) {
		// getBoolean gives false for a missing key, so the badge is only ever made visible here,
		// never hidden.
		if (extras.getBoolean("is_pro")) {
			eventIsPro.setVisibility(View.VISIBLE);
		}

		eventTitle.setText(extras.getString("name"));

		eventVenue.setText(extras.getString("venue"));

		eventCategory.setText(extras.getString("category"));

		eventStart.setText(extras.getString("start_date"));

		// One factory, with default_icon as its default image, serves both the event image and the
		// map.
		ImageTagFactory imageTagFactory = ImageTagFactory.newInstance(getActivity(), R.drawable.default_icon);

		String imageUrl = extras.getString("image");

		// A missing or empty URL leaves the image view untagged, which DetailFragment checks
		// before loading the full event's image.
		if (imageUrl != null && imageUrl.length() > 0) {
			loadImage(imageUrl, imageTagFactory);
		}

		Float lat = extras.getFloat("lat");
		Float lng = extras.getFloat("lng");

		// getFloat returns 0 for a missing key, so the zero tests skip the map when no coordinates
		// were passed; a coordinate of exactly 0 is skipped too.
		if (lat != null && lng != null && lat != 0 && lng != 0) {
			loadMapImage(lat, lng, imageTagFactory);
		}

	}

	/**
	 * Fetch event details for an event id
	 */
	public void fetchEventDetails(Bundle extras) {}

	/**
	 * Empty here, like fetchEventDetails above; DetailFragment overrides both to do the real
	 * fetching and restoring.
	 */
	public void restoreState(Bundle savedInstanceState) {}

	/**
	 * Load map image from Google (static)
	 */
	public void loadMapImage(float lat, float lng,
			ImageTagFactory imageTagFactory) {
		// Builds a Static Maps URL centred on the point at zoom 12, 600x200 pixels, with a blue
		// marker on the same point (%7C is an encoded '|'). Floats concatenate in Java string
		// form, so 1.5 and 2.25 give center=1.5,2.25 and markers=color:blue%7C1.5,2.25.
		mapImage.setTag(imageTagFactory.build("http://maps.googleapis.com/maps/api/staticmap?center="+lat+","+lng+"&zoom=12&size=600x200&markers=color:blue%7C"+lat+","+lng+"&sensor=false", getActivity()));
		AldazoApplication.getImageManager().getLoader().load(mapImage);
	}

	public void loadImage(String imageUrl,
			ImageTagFactory imageTagFactory) {
		eventImage.setTag(imageTagFactory.build(imageUrl, getActivity()));
		AldazoApplication.getImageManager().getLoader().load(eventImage);
	}

	/**
	 * Requests the current location to offer directions to the event
	 */
	public void setDirections(final float eventLat, final float eventLng) {
		// When a fix arrives the directions button is wired and shown. On error a long toast
		// appears and the button is left untouched.
		FineLocationRequest locationRequest = new FineLocationRequest(getActivity(), new LocationObserver() {
			@Override
			public void onLocationReady(Location location) {
				showDirectionsWithLocation(eventLat, eventLng, location);
			}

			@Override
			public void onError() {
				Toast.makeText(getActivity(), getString(R.string.location_error), Toast.LENGTH_LONG).show();
			}
		});
		locationRequest.provide();
	}

	/**
	 * Show a button to get directions with the target location and the current location
	 */
	private void showDirectionsWithLocation(final float eventLat, final float eventLng, Location location) {
		// Stored in fields rather than captured, so the listener installed below reads whatever
		// position these hold when it is clicked.
		lat = location.getLatitude();
		lng = location.getLongitude();

		directionsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// saddr is the device position from the fields and daddr the event's coordinates,
				// e.g. saddr=1.5,2.25&daddr=1.75,2.5.
				Intent navigation = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://maps.google.com/maps?saddr=" + lat + "," + lng
								+ "&daddr=" + eventLat + "," + eventLng)
				);
				startActivity(navigation);
			}
		});
		directionsButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Set the click on the map for viewing the location on a maps application
	 */
	public void setMapOnClick(final float lat, final float lng,
			final String name) {
		mapImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Locale.ENGLISH keeps a dot as decimal separator whatever the device locale; %f
				// prints six decimals, so 1.5 and 2.25 give geo:0,0?q=1.500000,2.250000 (name).
				String uri = String.format(Locale.ENGLISH, "geo:0,0?q=%f,%f (%s)", lat, lng, name);
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(uri));
				getActivity().startActivity(intent);

			}
		});
	}

	public SpiceManager getSpiceManager() {
		return spiceManager;
	}

	public BasicDetailFragment getFragment() {
		return fragment;
	}

	public DateFormatter getDateFormatter() {
		return dateFormatter;
	}

	public TextView getEventTitle() {
		return eventTitle;
	}

	public TextView getEventDescription() {
		return eventDescription;
	}

	public TextView getEventStart() {
		return eventStart;
	}

	public TextView getEventCategory() {
		return eventCategory;
	}

	public TextView getEventVenue() {
		return eventVenue;
	}

	public ImageView getEventImage() {
		return eventImage;
	}

	public ImageView getMapImage() {
		return mapImage;
	}

	public Button getAddButton() {
		return addButton;
	}

	public Button getTicketButton() {
		return ticketButton;
	}

	public Button getDirectionsButton() {
		return directionsButton;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public TextView getEventIsPro() {
		return eventIsPro;
	}
}
