/*
 * Shows the current profile's level and toggles a paused label; a profile must be selected in
 * Globals.profiles first, or getCurrent's null fails here.
 */
package com.solvovo.baseDefender;

import android.os.Bundle;

import com.solvovo.baseDefender.ui.WindowManager;
import com.solvovo.baseDefender.utils.GuiUtils;

/**
 * The level screen of the current profile.
 */
public class GameActivity extends WindowManager
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		final Profile p = Globals.profiles.getCurrent();
		// The stored level is 0-based, so a level of 0 displays as level 1.
		GuiUtils.setText(findViewById(R.id.txtLevel), getString(R.string.m_level, p.getCurrentLevel() + 1));
	}

	public void pauseGame(boolean pause)
	{
		GuiUtils.setVisible(findViewById(R.id.txtPaused), pause);
	}
}
