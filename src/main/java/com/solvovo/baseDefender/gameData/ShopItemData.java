/*
 * Filled by GameData; gold and silver are 0 when the entry omits them.
 */
package com.solvovo.baseDefender.gameData;

/**
 * One item of the in-game shop: name is the store's product id, cost its price; it gives
 * gold or silver.
 */
public class ShopItemData
{
	public String name;
	public float cost;
	public int gold;
	public int silver;
}
