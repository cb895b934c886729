/*
 * Keeps the windows in a list used as a stack: showWindow pushes and shows, hideWindow removes any
 * window and re-shows the new top, and back goes to the top window first. The Facebook and Twitter
 * helpers are made on demand by their init methods and are null before that.
 */
package com.solvovo.baseDefender.ui;

import java.util.ArrayList;

import android.app.Activity;

import com.solvovo.baseDefender.R;
import com.solvovo.baseDefender.facebook.Facebook;
import com.solvovo.baseDefender.twitter.Twitter;
import com.solvovo.baseDefender.windows.Window_SysDialog;

/**
 * An activity that shows a stack of windows; the top one gets the back key.
 */
public class WindowManager extends Activity
{
	private final ArrayList<Window> _windows = new ArrayList<Window>();
	private Facebook _facebook;
	private Twitter _twitter;

	public void showWindow(Window w)
	{
		// _parent is set before onCreate so the window can look up views there.
		w._parent = this;
		w.onCreate();
		_windows.add(w);
		w.onShow();
	}

	public void hideWindow(Window w)
	{
		// A window not in the list, such as one already hidden, is ignored, so onHide and
		// onDestroy run only once.
		if (!_windows.remove(w))
		{
			return;
		}
		w.onHide();
		w.onDestroy();
		if (!_windows.isEmpty())
		{
			_windows.get(_windows.size() - 1).onShow();
		}
	}

	@Override
	public void onBackPressed()
	{
		if (_windows.isEmpty())
		{
			super.onBackPressed();
			return;
		}
		final Window w = _windows.get(_windows.size() - 1);
		if (!w.onBackButton())
		{
			hideWindow(w);
		}
	}

	public void showOkDialog(int messageId, int buttonId)
	{
		final Window_SysDialog dlg = new Window_SysDialog(R.layout.dlg_system, getString(messageId));
		dlg.setOk(getString(buttonId));
		showWindow(dlg);
	}

	public void initFacebook()
	{
		if (_facebook == null)
		{
			_facebook = new Facebook(this);
		}
	}

	public Facebook getFacebook()
	{
		return _facebook;
	}

	public void initTwitter()
	{
		if (_twitter == null)
		{
			_twitter = new Twitter(this);
		}
	}

	public Twitter getTwitter()
	{
		return _twitter;
	}
}
