/*
 * Starts an activity by class, or opens the app store's details page for this package through a
 * market URI with ACTION_VIEW.
 */
package com.solvovo.baseDefender.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ActivityUtils
{
	public static void startActivity(Activity activity, Class<?> cls)
	{
		activity.startActivity(new Intent(activity, cls));
	}

	/**
	 * Opens the game's page in the app store.
	 */
	public static void doRate(Activity activity)
	{
		final Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
