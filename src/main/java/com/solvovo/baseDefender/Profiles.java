/*
 * Maps slot ids to preference files named profile plus the id, and tracks one selected Profile;
 * get builds a fresh Profile on each call, so only the selected instance is shared.
 */
package com.solvovo.baseDefender;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The three save slots, 0 to 2, and the one that is selected.
 */
public class Profiles
{
	private final Context _context;
	private Profile _current;

	public Profiles(Context context)
	{
		_context = context;
	}

	private SharedPreferences _prefs(int id)
	{
		return _context.getSharedPreferences("profile" + id, Context.MODE_PRIVATE);
	}

	public boolean exists(int id)
	{
		return Profile.isSaved(_prefs(id));
	}

	public Profile get(int id)
	{
		return new Profile(_prefs(id), id);
	}

	public Profile create(int id)
	{
		final Profile p = get(id);
		p.save();
		return p;
	}

	public boolean select(int id)
	{
		// On an empty slot the current selection is left unchanged.
		if (!exists(id))
		{
			return false;
		}
		_current = get(id);
		return true;
	}

	public void unselect()
	{
		_current = null;
	}

	public Profile getCurrent()
	{
		return _current;
	}

	public void delete(int id)
	{
		_prefs(id).edit().clear().commit();
		// Deleting the selected slot also clears the selection, so getCurrent then returns null.
		if (_current != null && _current.getId() == id)
		{
			_current = null;
		}
	}
}
