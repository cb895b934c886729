/*
 * Shows a profile picker with three fixed slots, indices 0 to 2, and rebuilds each slot from the
 * shared Globals.profiles store every time the window is shown. onShow clears any selection, then
 * _updateProfile fills each slot with either a summary of a saved profile or a new-game button.
 * Clicks are wired by handler name to the public btP… methods, each of which passes its slot index
 * on. Start selects the slot (creating it first if it is empty) and opens a game or intermission
 * activity, shop selects it and opens Window_Shop, and delete opens a confirmation window for that
 * index.
 */
package com.solvovo.baseDefender.windows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvovo.baseDefender.Fonts;
import com.solvovo.baseDefender.GameActivity;
import com.solvovo.baseDefender.Globals;
import com.solvovo.baseDefender.IntermissionActivity;
import com.solvovo.baseDefender.Profile;
import com.solvovo.baseDefender.R;
import com.solvovo.baseDefender.gameData.DifficultyData;
import com.solvovo.baseDefender.ui.Window;
import com.solvovo.baseDefender.utils.ActivityUtils;
import com.solvovo.baseDefender.utils.GuiUtils;

public class Window_Profiles extends Window
{
	ViewGroup _profile1;
	ViewGroup _profile2;
	ViewGroup _profile3;

	@Override
	public void onCreate()
	{
	}

	@Override
	public void onShow()
	{
		Globals.profiles.unselect();
		
		_parent.setContentView(R.layout.main_profiles);
		resetHandlers();
		setFont(R.id.txtWindowTitle, Fonts.TITLE);
		
		// The three slot containers must exist in main_profiles; _updateProfile empties and
		// refills each one.
		_profile1 = (ViewGroup)_parent.findViewById(R.id.profile1);
		_profile2 = (ViewGroup)_parent.findViewById(R.id.profile2);
		_profile3 = (ViewGroup)_parent.findViewById(R.id.profile3);
		
		_updateProfile(_profile1, 0);
		_updateProfile(_profile2, 1);
		_updateProfile(_profile3, 2);
	}
	
	private void _updateProfile(ViewGroup parent, int id)
	{
		// Handlers are reset before the children are removed, so clicks registered on the previous
		// inner layout are dropped along with views that are no longer shown.
		resetHandlersForChildren(parent);
		parent.removeAllViews();

		LayoutInflater inflater = _parent.getLayoutInflater();
		View inner = null;
		
		// Handler names are built from the 0-based index plus one, so id 1 gives "btP2_Click",
		// "btP2Del_Click" and "btP2Shop_Click"; they must match the public methods below.
		final String startFn = "btP" + (id + 1) + "_Click";
		final String delFn = "btP" + (id + 1) + "Del_Click";
		final String shopFn = "btP" + (id + 1) + "Shop_Click";
		
		if (Globals.profiles.exists(id))
		{
			inner = inflater.inflate(R.layout.main_profiles_existing, null);
				
			final Profile p = Globals.profiles.get(id);

			GuiUtils.setText(inner.findViewById(R.id.txtGold), Integer.toString(p.getGold()));
			GuiUtils.setText(inner.findViewById(R.id.txtSilver), Integer.toString(p.getSilver()));

			// The level is stored 0-based, so a current level of 0 is shown as 1.
			GuiUtils.setText(inner.findViewById(R.id.txtLevel), Integer.toString(p.getCurrentLevel() + 1));

			final DifficultyData diff = p.getDifficulty();
			// The difficulty label is shown only for a non-null, non-empty localized name;
			// otherwise it is hidden.
			if (diff.locName != null && diff.locName.length() > 0)
			{
				GuiUtils.setText(inner.findViewById(R.id.txtDifficulty), diff.locName);
				GuiUtils.setFont(inner.findViewById(R.id.txtDifficulty), Fonts.TITLE);
				GuiUtils.setVisible(inner.findViewById(R.id.txtDifficulty), true);
			}
			else
			{
				GuiUtils.setVisible(inner.findViewById(R.id.txtDifficulty), false);
			}

			setOnClick(inner.findViewById(R.id.btContinueP), startFn);
			setOnClick(inner.findViewById(R.id.btDeleteP), delFn);
			setOnClick(inner.findViewById(R.id.btShopP), shopFn);
		}
		else
		{
			inner = inflater.inflate(R.layout.main_profiles_new, null);
			setOnClick(inner.findViewById(R.id.btNewGameP), startFn);
		}

		GuiUtils.setFont(inner.findViewById(R.id.txtItemTitle), Fonts.TITLE);		
		parent.addView(inner);
	}

	@Override
	public void onHide() 
	{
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
	
	public void btP1_Click(View v)
	{
		_setProfile(0);
	}

	public void btP2_Click(View v)
	{
		_setProfile(1);
	}

	public void btP3_Click(View v)
	{
		_setProfile(2);
	}
	
	public void btP1Shop_Click(View v)
	{
		// The slot must be selected before the shop opens, because Window_Shop reads its balance
		// from the current profile; if select fails, the shop does not open.
		if (Globals.profiles.select(0))
		{
			_parent.showWindow(new Window_Shop());
		}
	}

	public void btP2Shop_Click(View v)
	{
		if (Globals.profiles.select(1))
		{
			_parent.showWindow(new Window_Shop());
		}
	}

	public void btP3Shop_Click(View v)
	{
		if (Globals.profiles.select(2))
		{
			_parent.showWindow(new Window_Shop());
		}
	}

	public void btP1Del_Click(View v)
	{
		_parent.showWindow(new Window_DeleteProfile(0));
	}

	public void btP2Del_Click(View v)
	{
		_parent.showWindow(new Window_DeleteProfile(1));
	}

	public void btP3Del_Click(View v)
	{
		_parent.showWindow(new Window_DeleteProfile(2));
	}
	
	private void _setProfile(int id)
	{
		// An empty slot is created and then selected before the game starts, while an existing
		// slot goes straight to the intermission; if select returns false, nothing starts.
		if (!Globals.profiles.exists(id))
		{
			Globals.profiles.create(id);
			if (Globals.profiles.select(id))
			{
				_startGame();
			}
		}
		else if (Globals.profiles.select(id))
		{
			_startIntermission();
		}
	}

	private void _startGame()
	{
		ActivityUtils.startActivity(_parent, GameActivity.class);
	}
	
	private void _startIntermission()
	{
		ActivityUtils.startActivity(_parent, IntermissionActivity.class);
	}
}
