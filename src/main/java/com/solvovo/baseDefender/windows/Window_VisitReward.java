/*
 * Shows a daily visit reward screen covering five days. Each day shows its amount from
 * GameData.getGlobals().everyDay, a check mark if it has been reached, and a relative day label.
 * The number of days visited comes from the constructor; a value of zero or less is logged and the
 * window hides itself at once. Both the continue button and the back button hide it.
 */
package com.solvovo.baseDefender.windows;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvovo.baseDefender.Fonts;
import com.solvovo.baseDefender.Globals;
import com.solvovo.baseDefender.R;
import com.solvovo.baseDefender.gameData.GameData;
import com.solvovo.baseDefender.gameData.GameGlobalsData;
import com.solvovo.baseDefender.ui.Window;

public class Window_VisitReward extends Window
{
	private int _numDays;

	public Window_VisitReward(int numDays)
	{
		_numDays = numDays;
	}

	@Override
	public void onCreate() 
	{
	}

	@Override
	public void onShow() 
	{
		if (_numDays <= 0)
		{
			Log.e("Window_VisitReward", "Invalid number of days: " + _numDays);
			_parent.hideWindow(this);
		}
		else
		{
			_parent.setContentView(R.layout.main_visit_reward);
			resetHandlers();

			setOnClick(R.id.btContinue, "btContinue_Click");
			setFont(R.id.txtWindowTitle, Fonts.TITLE);

			final GameGlobalsData g = GameData.getGlobals();
			// Day n is completed when numDays is at least n, and its delta is numDays minus n.
			// With numDays 3, days 1 to 3 are checked: day 3 has delta 0 (today), day 2 has delta
			// 1 (yesterday), day 4 has delta -1 (tomorrow), and days 1 and 5 get an empty label.
			View item = _parent.findViewById(R.id.pDay1);
			_setupItem(item, g.everyDay[0], 1, _numDays >= 1, _numDays - 1);
			item = _parent.findViewById(R.id.pDay2);
			_setupItem(item, g.everyDay[1], 2, _numDays >= 2, _numDays - 2);
			item = _parent.findViewById(R.id.pDay3);
			_setupItem(item, g.everyDay[2], 3, _numDays >= 3, _numDays - 3);
			item = _parent.findViewById(R.id.pDay4);
			_setupItem(item, g.everyDay[3], 4, _numDays >= 4, _numDays - 4);
			item = _parent.findViewById(R.id.pDay5);
			_setupItem(item, g.everyDay[4], 5, _numDays >= 5, _numDays - 5);
		}
	}


	@Override
	public void onHide() 
	{
	}

	@Override
	public void onDestroy() 
	{
	}

	/**
	 * Each day layout must contain txtValue, txtDay, txtDayName and imgChecked. The check mark is
	 * only ever hidden here, so it relies on the layout showing it by default.
	 */
	private void _setupItem(View item, int amount, int day, boolean completed, int dayDelta)
	{
		final TextView txtValue = (TextView)item.findViewById(R.id.txtValue);
		final TextView txtDay = (TextView)item.findViewById(R.id.txtDay);
		final TextView txtDayName = (TextView)item.findViewById(R.id.txtDayName);
		final ImageView imgChecked = (ImageView)item.findViewById(R.id.imgChecked);
		
		if (day > 0)
		{
			txtDay.setText(Globals.resources.getString(R.string.m_visitDay) + " " + day);
		}
		else
		{
			txtDay.setText(Globals.resources.getString(R.string.m_visitToday));
		}
		
		if (!completed)
		{
			imgChecked.setVisibility(View.GONE);
		}
		
		txtValue.setText(Integer.toString(amount));

		if (dayDelta == 0)
		{
			txtDayName.setText(R.string.m_visitToday);
		}
		else if (dayDelta == 1)
		{
			txtDayName.setText(R.string.m_visitYesterday);
		}
		else if (dayDelta == -1)
		{
			txtDayName.setText(R.string.m_visitTomorrow);
		}
		else
		{
			txtDayName.setText("");
		}
	}
	
	@Override
	public boolean onBackButton() 
	{
		// Back closes the window the same way as the continue button; that handler does not use
		// the null view.
		btContinue_Click(null);
		return false;
	}
	
	public void btContinue_Click(View v)
	{
		_parent.hideWindow(this);
	}
}
