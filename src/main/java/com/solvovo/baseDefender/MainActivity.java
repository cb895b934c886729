/*
 * Opens the profiles window at start and finishes the activity once that window is hidden, so
 * closing it by back or by code ends the screen.
 */
package com.solvovo.baseDefender;

import android.os.Bundle;

import com.solvovo.baseDefender.ui.Window;
import com.solvovo.baseDefender.ui.WindowManager;
import com.solvovo.baseDefender.windows.Window_Profiles;

/**
 * The launcher: the profiles screen. Closing it leaves the app.
 */
public class MainActivity extends WindowManager
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showWindow(new Window_Profiles());
	}

	@Override
	public void hideWindow(Window w)
	{
		super.hideWindow(w);
		if (w instanceof Window_Profiles)
		{
			finish();
		}
	}
}
