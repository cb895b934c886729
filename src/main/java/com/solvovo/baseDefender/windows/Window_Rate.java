/*
 * Overlays a rate prompt on the parent activity's content and, when the parent is a GameActivity,
 * pauses the game while it is shown and resumes it on hide. OK just closes the prompt; Rate calls
 * ActivityUtils.doRate and then closes.
 */
package com.solvovo.baseDefender.windows;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import com.solvovo.baseDefender.GameActivity;
import com.solvovo.baseDefender.R;
import com.solvovo.baseDefender.ui.Window;
import com.solvovo.baseDefender.utils.ActivityUtils;

public class Window_Rate extends Window
{
	@Override
	public void onCreate() 
	{
	}

	@Override
	public void onShow() 
	{
		View view = _parent.getLayoutInflater().inflate(R.layout.dlg_rate, null);
		
		// set stub Id in order to properly hide the dialog later
		view.setId(R.layout.dlg_rate);
		
		_parent.addContentView(view, 
				new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 
						ViewGroup.LayoutParams.MATCH_PARENT));
		
        resetHandlers();
		setOnClick(R.id.btOk, "btOk_Click");
		setOnClick(R.id.btRate, "btRate_Click");
        if (_parent instanceof GameActivity)
        {
            ((GameActivity)_parent).pauseGame(true);
        }
	}

	@Override
	public void onHide() 
	{
		// The overlay is found by the layout id assigned in onShow and removed from whatever
		// container it was added to.
		View view = _parent.findViewById(R.layout.dlg_rate);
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
	
	public void btOk_Click(View v)
	{
		_parent.hideWindow(this);
	}
	
	public void btRate_Click(View v)
	{
		ActivityUtils.doRate(_parent);
		_parent.hideWindow(this);
	}
}
