/*
 * Gives callers access to a shared SpiceManager for running requests.
 */
package com.aldazo.android.utils;

import com.octo.android.robospice.SpiceManager;

public interface SpiceManagerHandler {

	public SpiceManager getSpiceManager();
	
}
