/*
 * Wraps a resource id; 0, the value Android uses for no resource, makes isValid false.
 */
package com.solvovo.baseDefender.gameData;

/**
 * Names one of the game's drawables by its resource id.
 */
public class DrawableId
{
	private final int _resourceId;

	public DrawableId(int resourceId)
	{
		_resourceId = resourceId;
	}

	public int getResourceId()
	{
		return _resourceId;
	}

	public boolean isValid()
	{
		return _resourceId != 0;
	}
}
