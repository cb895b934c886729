/*
 * Logs a payment event to the Flurry analytics agent with the cost as a decimal string, for
 * example 0.99 for a price of 0.99.
 */
package com.solvovo.baseDefender;

import java.util.HashMap;
import java.util.Map;

import com.flurry.android.FlurryAgent;

public class UsageReport
{
	public static final String EVENT_PAYMENT = "payment";

	public static void reportPayment(float cost)
	{
		final Map<String, String> params = new HashMap<String, String>();
		params.put("cost", Float.toString(cost));
		FlurryAgent.logEvent(EVENT_PAYMENT, params);
	}
}
