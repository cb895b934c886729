/*
 * A broadcast receiver whose onReceive returns without reading the context or intent.
 */
package com.solvovo.baseDefender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for ACTION_USER_PRESENT by BaseDefender.
 */
public class SystemActReciever extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
	}
}
