/*
 * requestPurchase checks the network, creates the market connection on first use from the context
 * given to setContext, and passes the synchronous response code straight to ResponseHandler;
 * onPurchased later reports a completed purchase the same way.
 */
package com.solvovo.baseDefender.store;

import android.content.Context;

import com.android.vending.billing.MarketBillingService;
import com.solvovo.baseDefender.Globals;

/**
 * Sends purchase requests to the app store's billing service and hands its answers to
 * ResponseHandler.
 */
public class BillingService implements MarketBillingService.PurchaseListener
{
	public static class RequestPurchase
	{
		public final String mProductId;

		public RequestPurchase(String productId)
		{
			mProductId = productId;
		}
	}

	/**
	 * Carries no data; it only types the request passed to onRestoreTransactionsResponse.
	 */
	public static class RestoreTransactions
	{
	}

	private Context _context;
	private MarketBillingService _market;

	public void setContext(Context context)
	{
		_context = context;
	}

	/**
	 * @return false when the store can't be reached; else the request is sent.
	 */
	public boolean requestPurchase(String productId, String itemType, String developerPayload)
	{
		if (!Globals.checkInternetConnection(false))
		{
			return false;
		}
		if (_market == null)
		{
			_market = new MarketBillingService(_context);
		}
		final int code = _market.requestPurchase(productId, itemType, developerPayload, this);
		// ResponseCode.valueOf maps the integer by position, so a code of 0 becomes RESULT_OK.
		ResponseHandler.responseCodeReceived(new RequestPurchase(productId),
				Consts.ResponseCode.valueOf(code));
		return true;
	}

	@Override
	public void onPurchased(String productId, long purchaseTime, String developerPayload)
	{
		// Each purchase callback counts as a quantity of 1.
		ResponseHandler.purchaseResponse(Consts.PurchaseState.PURCHASED, productId, 1, purchaseTime, developerPayload);
	}

	public void unbind()
	{
		// The next requestPurchase creates a new market connection.
		_market = null;
	}
}
