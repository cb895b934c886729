/*
 * Holds the day offset that overrideToday sets for the game's today.
 */
package com.solvovo.baseDefender.utils;

public class TimeUtils
{
	/** Days added to the game's "today"; 0 for none. */
	private static int _todayOffset = 0;

	public static void overrideToday(int days)
	{
		_todayOffset = days;
	}
}
