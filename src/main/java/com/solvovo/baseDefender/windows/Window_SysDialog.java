/*
 * Shows a modal overlay that inflates a caller-supplied layout, displays a message and reports
 * which button closed it to an optional listener. The style must be set with setYesNo or setOk
 * before showing. The result reuses the style constants: STYLE_OK (1) after OK, and STYLE_YES_NO
 * (0) after cancel, back or any other hide. It is delivered from onHide, after the view has been
 * removed.
 */
package com.solvovo.baseDefender.windows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import com.solvovo.baseDefender.R;
import com.solvovo.baseDefender.ui.Window;

/**
 * System dialog, which supports following modes of
 * work:
 * <li/> Yes or No, cancel on back</br>
 * <li/> Ok button only 
 */
public class Window_SysDialog extends Window implements ISysDialog
{
	public static final int STYLE_YES_NO = 0;
	public static final int STYLE_OK     = 1;
	
	private int _dialogResult = STYLE_YES_NO;
	private int _style = STYLE_YES_NO;
	
	private int _resourceId;
	private String _message;
	private String _button;
	
	IDialogResultListener _listener;
	
	public Window_SysDialog(int resourceId, String message)
	{
		_resourceId = resourceId;
		_message = message;
	}

	public void setYesNo() 
	{
		_style = STYLE_YES_NO;
	}

	public void setOk(String buttonText) 
	{
		_style = STYLE_OK;
		_button = buttonText;
	}

	
	@Override
	public void onCreate() 
	{
	}

	@Override
	public void onShow()
	{
		// The result is reset on each show, so a reused dialog closed without OK reports 0.
		_dialogResult = STYLE_YES_NO;

		LayoutInflater inf = _parent.getLayoutInflater();
		View view = inf.inflate(_resourceId, null);

		// The root takes the layout id as its view id, so onHide can find and remove it by that
		// same id.
		view.setId(_resourceId);

		_parent.addContentView(view, 
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		resetHandlers();
		setOnClick(R.id.btOk, "btOk_Click");
		
		if (_style == STYLE_YES_NO)
		{
			setOnClick(R.id.btCancel, "btCancel_Click");
		}
		else if (_style == STYLE_OK)
		{
			// OK style relabels the button and hides cancel when the layout has one; in this style
			// cancel gets no handler.
			setText(R.id.btOk, _button);
			View v = _parent.findViewById(R.id.btCancel);
			if (v != null)
			{
				v.setVisibility(View.GONE);
			}
		}
		
		setText(R.id.txtMessage, _message);
	}

	@Override
	public void onHide() 
	{
		View view = _parent.findViewById(_resourceId);
		final ViewManager parent = ((ViewManager)view.getParent());
		parent.removeView(view);
		// The listener is optional and is called only after the overlay has been removed.
		if (_listener != null)
		{
			_listener.onDialog(_dialogResult);
		}
	}

	@Override
	public void onDestroy() 
	{
	}
	
	@Override
	public boolean onBackButton() 
	{
		_dialogResult = STYLE_YES_NO;
		return false;
	}

	public void btOk_Click(View v)
	{
		_dialogResult = STYLE_OK;
		_parent.hideWindow(this);
	}
	
	public void btCancel_Click(View v)
	{
		_dialogResult = STYLE_YES_NO;
		_parent.hideWindow(this);
	}

	@Override
	public void setResultListener(IDialogResultListener listener) 
	{
		_listener = listener;
	}
}
