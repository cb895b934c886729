/*
 * Subclasses implement the store callbacks; ResponseHandler calls the package-private post
 * methods, which wrap each call in a Runnable on the given Handler, so the callbacks run later,
 * whenever that Handler's looper reaches them, not inside the caller.
 */
package com.solvovo.baseDefender.store;

import android.app.Activity;
import android.os.Handler;

/**
 * Gets the store's answers, through its Handler, on the Handler's thread.
 */
public abstract class PurchaseObserver
{
	protected Activity mActivity;
	private final Handler _handler;

	public PurchaseObserver(Handler handler)
	{
		_handler = handler;
	}

	public void bindActivity(Activity activity)
	{
		// mActivity stays null until bindActivity is called.
		mActivity = activity;
	}

	public abstract void onBillingSupported(boolean supported, String errorMessage);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
			int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode);

	/**
	 * The parameters are final so the anonymous Runnable can capture them for the later call.
	 */
	void postRequestPurchaseResponse(final BillingService.RequestPurchase request,
			final Consts.ResponseCode responseCode)
	{
		_handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				onRequestPurchaseResponse(request, responseCode);
			}
		});
	}

	void postPurchaseStateChange(final Consts.PurchaseState purchaseState, final String itemId,
			final int quantity, final long purchaseTime, final String developerPayload)
	{
		_handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				onPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime, developerPayload);
			}
		});
	}
}
