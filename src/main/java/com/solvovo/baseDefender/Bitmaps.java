/*
 * Caches decoded UI bitmaps by resource id, decoding each through Globals.resources on first
 * request; Globals.deinit replaces the instance, which drops the whole cache.
 */
package com.solvovo.baseDefender;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.solvovo.baseDefender.gameData.DrawableId;

public class Bitmaps
{
	private final SparseArray<Bitmap> _uiBitmaps = new SparseArray<Bitmap>();

	public Bitmap getUiBitmap(DrawableId id)
	{
		Bitmap bmp = _uiBitmaps.get(id.getResourceId());
		if (bmp == null)
		{
			bmp = BitmapFactory.decodeResource(Globals.resources, id.getResourceId());
			_uiBitmaps.put(id.getResourceId(), bmp);
		}
		return bmp;
	}
}
