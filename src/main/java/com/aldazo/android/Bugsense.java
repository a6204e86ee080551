/*
 * Holds the key that BasicActivity passes to BugSenseHandler whenever one is created.
 */
package com.aldazo.android;

public class Bugsense {
	public final static String APIKEY = "YOUR_BUGSENSE_API_KEY";	
}
