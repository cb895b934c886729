/*
 * locName comes from a difficulty's JSON entry, or is empty when absent.
 */
package com.solvovo.baseDefender.gameData;

public class DifficultyData
{
	public String locName;
}
