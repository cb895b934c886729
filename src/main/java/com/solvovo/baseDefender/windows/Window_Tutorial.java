/*
 * Shows a tutorial overlay with a message and an optional image, dimming the background by the
 * chosen BackOpacity. When the parent is a GameActivity, the game is paused while the overlay is
 * shown. The constructors take either a localized message with a drawable resource id, or a ready
 * message with a DrawableId and optionally a custom layout. onShow inflates the layout and fills
 * it through the static initView, which can also be called on any other view; onHide removes the
 * overlay and resumes the game.
 */
package com.solvovo.baseDefender.windows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvovo.baseDefender.Fonts;
import com.solvovo.baseDefender.GameActivity;
import com.solvovo.baseDefender.Globals;
import com.solvovo.baseDefender.R;
import com.solvovo.baseDefender.gameData.DrawableId;
import com.solvovo.baseDefender.ui.Window;
import com.solvovo.baseDefender.utils.GuiUtils;

public class Window_Tutorial extends Window
{
	public enum BackOpacity
	{
		None,
		Transparent,
		Opaque,
	}
	
	private String _message;
	private int _imageId;
	private DrawableId _image;
	private BackOpacity _opacity;
	private int _layoutId;
	
 
	/**
	 * The message key is localized through Globals.localizeEx, and its exception is passed on to
	 * the caller.
	 */
	public Window_Tutorial(String messageKey, int imageId, BackOpacity opacity) throws Exception
	{
		_message = Globals.localizeEx(messageKey);
		_imageId = imageId;
		_opacity = opacity;
	}

	public Window_Tutorial(String message, DrawableId image, BackOpacity opacity)
	{
		_message = message;
		_image = image;
		_opacity = opacity;
	}

	public Window_Tutorial(String message, DrawableId image, int layoutId, BackOpacity opacity)
	{
		_message = message;
		_image = image;
		_layoutId = layoutId;
		_opacity = opacity;
	}

    /**
     * The view must contain txtMessage and imgView; txtWindowTitle is optional and is styled only
     * when present.
     */
    public static void initView(View view, String message, DrawableId image, int imageId, BackOpacity opacity)
    {
    	TextView txtWindowTitle = (TextView)view.findViewById(R.id.txtWindowTitle);
    	TextView txtMessage = (TextView)view.findViewById(R.id.txtMessage);
    	ImageView imgView = (ImageView)view.findViewById(R.id.imgView);

    	// Colors are ARGB on black: None is fully transparent, Transparent has alpha 0x7f (about
    	// half), and Opaque has alpha 0xdd (about 87 percent).
    	if (opacity == BackOpacity.None)
    	{
    		view.setBackgroundColor(0x00000000);
    	}
    	else if (opacity == BackOpacity.Transparent)
    	{
    		view.setBackgroundColor(0x7f000000);
    	}
    	else if (opacity == BackOpacity.Opaque)
    	{
    		view.setBackgroundColor(0xdd000000);
    	}
    	
    	if (txtWindowTitle != null)
    	{
    		GuiUtils.setFont(txtWindowTitle, Fonts.TITLE);
    	}

    	txtMessage.setText(message);

    	// A positive resource id takes precedence over a DrawableId; with neither, the image is
    	// made invisible but still keeps its space.
    	if (imageId > 0)
    	{
    		imgView.setImageResource(imageId);
    		imgView.setVisibility(View.VISIBLE);
    	}
    	else if (image != null && image.isValid())
    	{
    		imgView.setImageBitmap(Globals.bitmaps.getUiBitmap(image));
    		imgView.setVisibility(View.VISIBLE);
    	}
    	else
    	{
    		imgView.setVisibility(View.INVISIBLE);
    	}
    }
    
	@Override
	public void onCreate()
	{
	}

	@Override
	public void onShow()
	{
		LayoutInflater inf = _parent.getLayoutInflater();
		// A layout id of 0, the default in the first two constructors, falls back to dlg_tutorial.
		View view = inf.inflate(_layoutId > 0 ? _layoutId : R.layout.dlg_tutorial, null);

		// The root always takes dlg_tutorial's id, even for a custom layout, so onHide finds it by
		// that one id.
		view.setId(R.layout.dlg_tutorial);

		_parent.addContentView(view, 
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		resetHandlers();
		setOnClick(R.id.btOk, "btOk_Click");
		
		initView(view, _message, _image, _imageId, _opacity);
		
        if (_parent instanceof GameActivity)
        {
            ((GameActivity)_parent).pauseGame(true);
        }
	}

	@Override
	public void onHide() 
	{
		View view = _parent.findViewById(R.layout.dlg_tutorial);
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
}
