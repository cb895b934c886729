/*
 * View helpers that cast to TextView, so a non-text view throws ClassCastException; setFont leaves
 * the typeface as it is when getFont returns null, and setVisible hides with GONE so the view
 * frees its space.
 */
package com.solvovo.baseDefender.utils;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.solvovo.baseDefender.Globals;

public class GuiUtils
{
	public static void setText(View view, String text)
	{
		((TextView)view).setText(text);
	}

	public static void setFont(View view, int fontId)
	{
		final Typeface font = Globals.fonts.getFont(fontId);
		if (font != null)
		{
			((TextView)view).setTypeface(font);
		}
	}

	public static void setVisible(View view, boolean visible)
	{
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
