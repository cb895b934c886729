/*
 * Reads and writes the game's user settings in the private SharedPreferences file named
 * "settings": sound, music, two timestamps and an advert flag. Each getter returns its default
 * when the key is absent, and each setter commits one key synchronously. The preferences object is
 * a static field assigned by the constructor, so all instances share it. Every getter and setter
 * throws a NullPointerException until one AppSettings has been constructed.
 */
package com.solvovo.baseDefender;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
	 private static SharedPreferences _settings = null;
	 
	 public static final String APP_PREFERENCES = "settings";
	 public static final String APP_PREFERENCES_SOUND = "enableSound";
	 public static final String APP_PREFERENCES_MUSIC = "enableMusic";
	 public static final String APP_PREFERENCES_LAUNCH_DATE = "lastLaunched";
	 public static final String APP_PREFERENCES_NOTIFY_DATE = "lastNotified";
	 public static final String APP_PREFERENCES_ADV_DISABLED = "advDisabled";
	 
	 public AppSettings(Context context){
		 // Every construction replaces the shared static preferences for all instances.
		 _settings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
	 }
	 
	public boolean isSoundsEnabled(){
		return _settings.getBoolean(APP_PREFERENCES_SOUND, true);
	}
	public boolean isMusicEnabled(){
		return _settings.getBoolean(APP_PREFERENCES_MUSIC, true);
	}
	
	public void setSoundsEnabled(boolean val){
		SharedPreferences.Editor editor = _settings.edit();
		editor.putBoolean(APP_PREFERENCES_SOUND, val);
		// commit writes synchronously and returns whether it succeeded; that result is not checked
		// here.
		editor.commit();
	}
	
	public void setMusicEnabled(boolean val){
		SharedPreferences.Editor editor = _settings.edit();
		editor.putBoolean(APP_PREFERENCES_MUSIC, val);
		editor.commit();
	}
	
	public long getLastLaunched(){
		// Returns 0 when no launch time has been stored yet.
		return _settings.getLong(APP_PREFERENCES_LAUNCH_DATE, 0);
	}
	
	public void setLastLaunched(long val){
		SharedPreferences.Editor editor = _settings.edit();
		editor.putLong(APP_PREFERENCES_LAUNCH_DATE, val);
		editor.commit();
	}
	
	public long getLastNotify(){
		return _settings.getLong(APP_PREFERENCES_NOTIFY_DATE, 0);
	}
	
	public void setLastNotify(long val){
		SharedPreferences.Editor editor = _settings.edit();
		editor.putLong(APP_PREFERENCES_NOTIFY_DATE, val);
		editor.commit();
	}
	
	public boolean isAdvDisabled(){
		// Defaults to false; DefenderStore sets it to true when a purchase completes.
		return _settings.getBoolean(APP_PREFERENCES_ADV_DISABLED, false);
	}
	
	public void setAdvDisabled(boolean val){
		SharedPreferences.Editor editor = _settings.edit();
		editor.putBoolean(APP_PREFERENCES_ADV_DISABLED, val);
		editor.commit();
	}
}
