/*
 * Parsed game globals built by GameData; the arrays keep the file's order, and profiles index
 * difficulties by number.
 */
package com.solvovo.baseDefender.gameData;

public class GameGlobalsData
{
	public ShopItemData[] ingameShop;
	/** The daily visit rewards, one a day for five days. */
	public int[] everyDay;
	/** The picture link that sharing posts. */
	public String imageUrl;
	public DifficultyData[] difficulties;
}
