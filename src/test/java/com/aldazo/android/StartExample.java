/*
 * Builds the activity the manifest names as launcher by reflection, lays out its decor view by
 * hand at 480 by 800 pixels and draws it with native graphics into an ARGB bitmap that is saved as
 * a PNG. printTexts then walks the view tree depth first and prints the text of each shown,
 * non-empty TextView.
 */
package com.aldazo.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the host's part only. It launches the manifest's launcher activity with the
 * stub API server running, writes a PNG of its screen to target/start-screen.png and prints the
 * texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTestSupport {

	@Test
	public void start() throws Exception {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws a ClassCastException if the launcher class is not an Activity.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
		View screen = activity.getWindow().getDecorView();
		// The view is drawn off-screen, so it is measured and laid out by hand at exact sizes;
		// drawing uses the sizes that layout sets.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/start-screen.png");
		FileOutputStream out = new FileOutputStream(png);
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Started " + activity.getClass().getSimpleName() + ", screen: " + png.getAbsolutePath());
		printTexts(screen);
	}

	private void printTexts(View view) {
		// isShown also checks every ancestor's visibility, so text inside hidden containers is
		// skipped.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			// Recursing into every child of each ViewGroup prints the texts in layout order.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
