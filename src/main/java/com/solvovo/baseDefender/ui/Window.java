/*
 * Windows bind clicks by handler name; setOnClick resolves the method once by reflection and
 * records each bound view, so resetHandlers or resetHandlersForChildren can detach the listeners
 * later.
 */
package com.solvovo.baseDefender.ui;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.solvovo.baseDefender.utils.GuiUtils;

/**
 * A screen or dialog shown by a WindowManager. Clicks are bound by name to this window's
 * public methods that take the clicked View.
 */
public abstract class Window
{
	protected WindowManager _parent;

	private final ArrayList<View> _clickViews = new ArrayList<View>();

	public abstract void onCreate();

	public abstract void onShow();

	public abstract void onHide();

	public abstract void onDestroy();

	/**
	 * @return true when the window kept the key; false lets the manager close it.
	 */
	public abstract boolean onBackButton();

	public void setOnClick(int viewId, String method)
	{
		// Needs _parent, which showWindow sets before onCreate, so call it from onCreate or later.
		setOnClick(_parent.findViewById(viewId), method);
	}

	public void setOnClick(View view, String method)
	{
		final Method handler;
		try
		{
			// getMethod sees only public methods, inherited ones included, that take exactly one
			// View; a misspelled name fails here at binding, not at the first click.
			handler = getClass().getMethod(method, View.class);
		}
		catch (NoSuchMethodException e)
		{
			throw new IllegalArgumentException("No click handler " + method, e);
		}

		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					handler.invoke(Window.this, v);
				}
				catch (Exception e)
				{
					// Errors from the handler, wrapped by invoke, are rethrown unchecked because
					// onClick cannot throw checked exceptions.
					throw new RuntimeException(e);
				}
			}
		});
		_clickViews.add(view);
	}

	public void setText(int viewId, String text)
	{
		GuiUtils.setText(_parent.findViewById(viewId), text);
	}

	public void setFont(int viewId, int fontId)
	{
		GuiUtils.setFont(_parent.findViewById(viewId), fontId);
	}

	public void resetHandlers()
	{
		for (View v : _clickViews)
		{
			v.setOnClickListener(null);
		}
		_clickViews.clear();
	}

	public void resetHandlersForChildren(ViewGroup group)
	{
		final Iterator<View> it = _clickViews.iterator();
		while (it.hasNext())
		{
			final View v = it.next();
			// Walks up the parent chain to the root, so a view anywhere under group matches, not
			// just a direct child; the iterator's remove keeps the loop valid while the list
			// shrinks.
			for (ViewParent p = v.getParent(); p != null; p = p.getParent())
			{
				if (p == group)
				{
					v.setOnClickListener(null);
					it.remove();
					break;
				}
			}
		}
	}
}
