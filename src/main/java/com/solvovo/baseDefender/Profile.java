/*
 * Reads all four values from its preferences once, at construction, and keeps them in fields;
 * setters change only memory until save commits them, so another Profile for the same slot sees
 * only the saved values.
 */
package com.solvovo.baseDefender;

import android.content.SharedPreferences;

import com.solvovo.baseDefender.gameData.DifficultyData;
import com.solvovo.baseDefender.gameData.GameData;

/**
 * One save slot, kept in a preferences file of its own.
 */
public class Profile
{
	private static final String KEY_GOLD = "gold";
	private static final String KEY_SILVER = "silver";
	private static final String KEY_LEVEL = "level";
	private static final String KEY_DIFFICULTY = "difficulty";

	private final SharedPreferences _prefs;
	private final int _id;
	private int _gold;
	private int _silver;
	private int _currentLevel;
	private int _difficulty;

	Profile(SharedPreferences prefs, int id)
	{
		_prefs = prefs;
		_id = id;
		_gold = prefs.getInt(KEY_GOLD, 0);
		_silver = prefs.getInt(KEY_SILVER, 0);
		_currentLevel = prefs.getInt(KEY_LEVEL, 0);
		_difficulty = prefs.getInt(KEY_DIFFICULTY, 0);
	}

	/**
	 * Only the gold key marks a slot as used; save always writes it, so a saved profile always
	 * counts as existing.
	 */
	static boolean isSaved(SharedPreferences prefs)
	{
		return prefs.contains(KEY_GOLD);
	}

	public void save()
	{
		// commit writes synchronously, so the values are stored when save returns.
		_prefs.edit()
			.putInt(KEY_GOLD, _gold)
			.putInt(KEY_SILVER, _silver)
			.putInt(KEY_LEVEL, _currentLevel)
			.putInt(KEY_DIFFICULTY, _difficulty)
			.commit();
	}

	public int getId()
	{
		return _id;
	}

	public int getGold()
	{
		return _gold;
	}

	public void setGold(int gold)
	{
		_gold = gold;
	}

	public int getSilver()
	{
		return _silver;
	}

	public void setSilver(int silver)
	{
		_silver = silver;
	}

	public int getCurrentLevel()
	{
		return _currentLevel;
	}

	public DifficultyData getDifficulty()
	{
		// _difficulty indexes the loaded difficulties array; the default 0 picks its first entry.
		return GameData.getGlobals().difficulties[_difficulty];
	}
}
