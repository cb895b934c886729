/*
 * Fills the intermission screen from the current profile: the level shown 1-based, and gold and
 * silver as plain decimal numbers; a profile must be selected first or getCurrent's null fails
 * here.
 */
package com.solvovo.baseDefender;

import android.os.Bundle;

import com.solvovo.baseDefender.ui.WindowManager;
import com.solvovo.baseDefender.utils.GuiUtils;

/**
 * The screen between levels of the current profile.
 */
public class IntermissionActivity extends WindowManager
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intermission);
		final Profile p = Globals.profiles.getCurrent();
		GuiUtils.setText(findViewById(R.id.txtLevel), getString(R.string.m_level, p.getCurrentLevel() + 1));
		GuiUtils.setText(findViewById(R.id.txtGold), Integer.toString(p.getGold()));
		GuiUtils.setText(findViewById(R.id.txtSilver), Integer.toString(p.getSilver()));
	}
}
