package com.aldazo.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldazo.android.api.APIRestAdapter;
import com.aldazo.android.api.AuthenticationResponse;
import com.aldazo.android.api.CommunicationService;
import com.aldazo.android.api.SignInRequest;
import com.aldazo.stubserver.StubServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.function.Predicate;

/**
 * The host's part of every test: the stub API server on the port that the app's setting names, the
 * RoboSpice service bound, and a loop that lets asynchronous results arrive.
 */
public abstract class AppTestSupport {
	protected Application app;

	@Before
	public void startHost() {
		app = RuntimeEnvironment.getApplication();
		server();
		StubServer.reset();
		Service service = Robolectric.setupService(CommunicationService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, CommunicationService.class),
				service.onBind(new Intent(app, CommunicationService.class)));
	}

	/** The stub server on the port that the app's setting names, started again if it was stopped. */
	protected StubServer server() {
		return StubServer.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
	}

	/** Runs the main looper until the condition holds, for at most twenty seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			assertTrue("condition not met in time", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The first view of the tree that matches. */
	protected static View find(View view, Predicate<View> match) {
		if (match.test(view)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), match);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Signs in through the app's own API client and stores the account as the app does. */
	protected void signIn(String username, String password) {
		AuthenticationResponse response = new APIRestAdapter(app, new CommunicationService(), false)
				.getAPI().signIn(new SignInRequest(username, password));
		response.savePreferences(app);
	}

	/** Gives the device a location, as its GPS would. */
	protected void setDeviceLocation(double lat, double lng) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		location.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}
}
