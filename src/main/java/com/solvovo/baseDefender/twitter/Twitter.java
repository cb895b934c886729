/*
 * Opens a tweet-compose address in the browser with the text URI-encoded into its query, so spaces
 * and ampersands survive.
 */
package com.solvovo.baseDefender.twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Posts through the network's web share page in the browser, where the user signs in.
 */
public class Twitter
{
	private final Activity _activity;

	public Twitter(Activity activity)
	{
		_activity = activity;
	}

	public void post(String text)
	{
		final Uri uri = Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(text));
		_activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
