/*
 * Holds the app-wide objects in static fields; initSettings fills them from one Context and must
 * run before checkInternetConnection or localizeEx, which read context and resources.
 */
package com.solvovo.baseDefender;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.solvovo.baseDefender.gameData.GameData;
import com.solvovo.baseDefender.store.BillingService;

public class Globals
{
	public static Context context;
	public static Resources resources;
	public static AppSettings settings;
	public static Profiles profiles;
	public static Fonts fonts;
	public static Bitmaps bitmaps;
	public static DefenderStore store;
	public static BillingService billing;
	public static boolean isInitalized = false;

	public static void initSettings(Context ctx)
	{
		context = ctx;
		resources = ctx.getResources();
		settings = new AppSettings(ctx);
		profiles = new Profiles(ctx);
		fonts = new Fonts();
		bitmaps = new Bitmaps();
	}

	/**
	 * Drops what loads on demand; each piece loads again when next used.
	 */
	public static void deinit()
	{
		GameData.unload();
		fonts = new Fonts();
		bitmaps = new Bitmaps();
	}

	public static boolean checkInternetConnection(boolean tell)
	{
		final ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the NetworkInfo is null, which counts as offline.
		final boolean connected = info != null && info.isConnected();
		// The toast shows only when tell is true; BillingService passes false, so no toast shows
		// from a purchase attempt.
		if (!connected && tell)
		{
			Toast.makeText(context, R.string.msg_noConnection, Toast.LENGTH_SHORT).show();
		}
		return connected;
	}

	public static String localizeEx(String key) throws Exception
	{
		// getIdentifier returns 0 when no string resource has that name, and that case becomes a
		// checked exception naming the key.
		final int id = resources.getIdentifier(key, "string", context.getPackageName());
		if (id == 0)
		{
			throw new Exception("No string named " + key);
		}
		return resources.getString(id);
	}
}
