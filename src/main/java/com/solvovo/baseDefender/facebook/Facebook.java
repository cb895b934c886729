/*
 * Builds a share page address with the link and the text each URI-encoded, so spaces or ampersands
 * in the text cannot split the query, and opens it with ACTION_VIEW.
 */
package com.solvovo.baseDefender.facebook;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Posts through the network's web share page in the browser, where the user signs in.
 */
public class Facebook
{
	private final Activity _activity;

	public Facebook(Activity activity)
	{
		_activity = activity;
	}

	public void postMessage(String link, String text)
	{
		final Uri uri = Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link)
				+ "&quote=" + Uri.encode(text));
		_activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
