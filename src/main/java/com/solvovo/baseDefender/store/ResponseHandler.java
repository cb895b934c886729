/*
 * Keeps one static observer and forwards each store answer to it; answers that arrive with no
 * observer registered are dropped, and every method locks the class so registration and delivery
 * do not interleave.
 */
package com.solvovo.baseDefender.store;

/**
 * Hands each answer of the store to the registered observer.
 */
public class ResponseHandler
{
	private static PurchaseObserver _observer;

	public static synchronized void register(PurchaseObserver observer)
	{
		_observer = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer)
	{
		// Only the registered instance can unregister, so an old observer leaving late does not
		// remove a newer one.
		if (_observer == observer)
		{
			_observer = null;
		}
	}

	static synchronized void responseCodeReceived(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode)
	{
		if (_observer != null)
		{
			_observer.postRequestPurchaseResponse(request, responseCode);
		}
	}

	static synchronized void purchaseResponse(Consts.PurchaseState purchaseState, String productId,
			int quantity, long purchaseTime, String developerPayload)
	{
		if (_observer != null)
		{
			_observer.postPurchaseStateChange(purchaseState, productId, quantity, purchaseTime, developerPayload);
		}
	}
}
