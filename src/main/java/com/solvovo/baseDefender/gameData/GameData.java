/*
 * Parses game_globals.json from the assets into a GameGlobalsData, lazily on the first getGlobals
 * and again after unload clears the cache. The whole file is read as one string, then the shop,
 * daily rewards and difficulties are filled in file order.
 */
package com.solvovo.baseDefender.gameData;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

import com.solvovo.baseDefender.Globals;

/**
 * The game's data, loaded once from assets on first use.
 */
public class GameData
{
	private static final String GLOBALS_FILE = "game_globals.json";

	private static GameGlobalsData _globals;

	public static GameGlobalsData getGlobals()
	{
		if (_globals == null)
		{
			_globals = _loadGlobals();
		}
		return _globals;
	}

	public static void unload()
	{
		_globals = null;
	}

	private static GameGlobalsData _loadGlobals()
	{
		try
		{
			final InputStream in = Globals.context.getAssets().open(GLOBALS_FILE);
			// The \A delimiter makes the Scanner return the whole stream as one token; an empty
			// file makes next throw, which the catch below wraps.
			final JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();

			final GameGlobalsData g = new GameGlobalsData();
			g.imageUrl = json.getString("imageUrl");

			final JSONArray shop = json.getJSONArray("ingameShop");
			g.ingameShop = new ShopItemData[shop.length()];
			for (int i = 0; i < shop.length(); i++)
			{
				final JSONObject o = shop.getJSONObject(i);
				final ShopItemData item = new ShopItemData();
				item.name = o.getString("name");
				item.cost = (float)o.getDouble("cost");
				// optInt gives 0 for a missing key, so an item listing only gold gets 0 silver;
				// name and cost are required, and getString or getDouble throw without them.
				item.gold = o.optInt("gold");
				item.silver = o.optInt("silver");
				g.ingameShop[i] = item;
			}

			final JSONArray days = json.getJSONArray("everyDay");
			g.everyDay = new int[days.length()];
			for (int i = 0; i < days.length(); i++)
			{
				g.everyDay[i] = days.getInt(i);
			}

			final JSONArray diffs = json.getJSONArray("difficulties");
			g.difficulties = new DifficultyData[diffs.length()];
			for (int i = 0; i < diffs.length(); i++)
			{
				g.difficulties[i] = new DifficultyData();
				g.difficulties[i].locName = diffs.getJSONObject(i).optString("locName");
			}
			return g;
		}
		catch (Exception e)
		{
			// Any failure becomes an unchecked exception, so callers of getGlobals get a crash
			// rather than null data.
			throw new RuntimeException("Cannot load " + GLOBALS_FILE, e);
		}
	}
}
