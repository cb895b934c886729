/*
 * Stand-in for the app store's in-app billing service, a host that is not rebuilt here.
 * It answers every purchase request unpaid (user canceled, nothing purchased), unless a test's
 * own call to setNextRequestPaid() has set the next request paid: that one answers RESULT_OK and
 * then reports the product purchased, as the store would, on the main thread.
 */
package com.android.vending.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MarketBillingService
{
	public static final int RESULT_OK = 0;
	public static final int RESULT_USER_CANCELED = 1;

	public interface PurchaseListener
	{
		void onPurchased(String productId, long purchaseTime, String developerPayload);
	}

	private static boolean _nextRequestPaid = false;

	public static void setNextRequestPaid()
	{
		_nextRequestPaid = true;
	}

	public MarketBillingService(Context context)
	{
	}

	public int requestPurchase(final String productId, String itemType, final String developerPayload,
			final PurchaseListener listener)
	{
		if (!_nextRequestPaid)
		{
			return RESULT_USER_CANCELED;
		}
		_nextRequestPaid = false;
		final long purchaseTime = System.currentTimeMillis();
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onPurchased(productId, purchaseTime, developerPayload);
			}
		});
		return RESULT_OK;
	}
}
