/*
 * Loads typefaces from the app's assets on demand and caches them by numeric id; only TITLE is
 * known, and any other id returns null.
 */
package com.solvovo.baseDefender;

import android.graphics.Typeface;
import android.util.Log;

public class Fonts {

	public static final int TITLE = 0;
	
	private Typeface _menuFont;
	
	public Typeface getFont(int fontId){
		switch(fontId){
		case TITLE: 
			// Loaded on the first request and reused after that. If loading failed the field stays
			// null, so each later call tries again.
			if(_menuFont == null)
				_menuFont = _loadFont("font_main_menu.ttf"); 
			return _menuFont;
		}
		
		return null;
	}

    private Typeface _loadFont(String name){
        Typeface font = null;
        try {
            // Needs Globals.context to be set before the first call.
            font = Typeface.createFromAsset(Globals.context.getAssets(), name);
        }
        catch(Exception e)
        {
            Log.e("Fonts", "Cannot load font " + name, e);
        }

        return font;
    }
}
