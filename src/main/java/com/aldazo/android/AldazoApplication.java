/*
 * Builds one image loader when the process starts and hands it out through a static getter, and
 * tells whether the device's active network is connected.
 */
package com.aldazo.android;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.novoda.imageloader.core.ImageManager;
import com.novoda.imageloader.core.LoaderSettings;

/**
 * Holds the app-wide image loader and answers whether the device is online.
 */
public class AldazoApplication extends Application {

    /**
     * Static so other classes can reach it without the Application instance; it is null until
     * onCreate has run.
     */
    private static ImageManager imageManager;

    @Override
    public void onCreate() {
        super.onCreate();

        LoaderSettings settings = new LoaderSettings.SettingsBuilder().build(this);
        imageManager = new ImageManager(this, settings);
    }

    public static ImageManager getImageManager() {
        return imageManager;
    }

    /**
     * True when the active network is connected.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, and that counts as
        // offline.
        return networkInfo != null && networkInfo.isConnected();
    }
}
