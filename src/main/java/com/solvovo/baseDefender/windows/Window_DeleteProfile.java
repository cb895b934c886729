/*
 * The dialog listens to itself; slot is 0-based but the message shows slot plus one, so slot 0
 * reads as slot 1. Only STYLE_OK deletes, through Globals.profiles.
 */
package com.solvovo.baseDefender.windows;

import com.solvovo.baseDefender.Globals;
import com.solvovo.baseDefender.R;

/**
 * Asks whether to delete a slot's profile; yes deletes it, no or back keeps it.
 */
public class Window_DeleteProfile extends Window_SysDialog implements IDialogResultListener
{
	private final int _slot;

	public Window_DeleteProfile(int slot)
	{
		super(R.layout.dlg_system, Globals.resources.getString(R.string.dlg_deleteProfile, slot + 1));
		_slot = slot;
		setYesNo();
		setResultListener(this);
	}

	@Override
	public void onDialog(int result)
	{
		if (result == STYLE_OK)
		{
			Globals.profiles.delete(_slot);
		}
	}
}
