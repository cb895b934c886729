/*
 * Overlays a share prompt with Facebook and Twitter buttons on the parent activity. When the
 * parent is a GameActivity, the game is paused while the prompt is shown and resumed in onHide.
 * Each button posts the localized main-menu share text through the parent's client. The window
 * closes only after the internet check passes; otherwise it stays open.
 */
package com.solvovo.baseDefender.windows;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import com.solvovo.baseDefender.GameActivity;
import com.solvovo.baseDefender.Globals;
import com.solvovo.baseDefender.R;
import com.solvovo.baseDefender.facebook.Facebook;
import com.solvovo.baseDefender.gameData.GameData;
import com.solvovo.baseDefender.twitter.Twitter;
import com.solvovo.baseDefender.ui.Window;

public class Window_Share extends Window
{
	@Override
	public void onCreate() 
	{
	}

	@Override
	public void onShow() 
	{
		View view = _parent.getLayoutInflater().inflate(R.layout.dlg_main_share, null);
		
		// set stub Id in order to properly hide the dialog later
		view.setId(R.layout.dlg_main_share);
		
		_parent.addContentView(view, 
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 
						ViewGroup.LayoutParams.MATCH_PARENT));
		
        resetHandlers();
		setOnClick(R.id.btFacebook, "btFacebook_Click");
		setOnClick(R.id.btTwitter, "btTwitter_Click");
        if (_parent instanceof GameActivity)
        {
            ((GameActivity)_parent).pauseGame(true);
        }
	}

	@Override
	public void onHide() 
	{
		// The overlay is found by the layout id that onShow assigned to the inflated root.
		View view = _parent.findViewById(R.layout.dlg_main_share);
		final ViewManager parent = ((ViewManager)view.getParent());
		parent.removeView(view);
		if (_parent instanceof GameActivity)
		{
			((GameActivity)_parent).pauseGame(false);
		}
	}

	@Override
	public void onDestroy() 
	{
	}

	@Override
	public boolean onBackButton() 
	{
		return false;
	}
	
	public void btFacebook_Click(View v)
	{
		if (Globals.checkInternetConnection(true))
		{
			// The client is initialised on the parent first, so getFacebook is only called after
			// initFacebook.
			_parent.initFacebook();
			final Facebook fb = _parent.getFacebook();
			// Facebook receives the global image URL plus the text; Twitter below posts the text
			// only.
			final String link = GameData.getGlobals().imageUrl;
			final String text = Globals.resources.getString(R.string.sh_mainMenu_text);
			fb.postMessage(link, text);
			_parent.hideWindow(this);
		}
	}
	
	public void btTwitter_Click(View v)
	{
		if (Globals.checkInternetConnection(true))
		{
			_parent.initTwitter();
			final Twitter t = _parent.getTwitter();
			final String text = Globals.resources.getString(R.string.sh_mainMenu_text);
			t.post(text);
			_parent.hideWindow(this);
		}
	}
}
