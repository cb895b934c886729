/*
 * Enumerations for purchase outcomes and for store response codes.
 */
package com.solvovo.baseDefender.store;

public class Consts
{
	/** The states a purchase can end in. */
	public enum PurchaseState
	{
		PURCHASED,
		CANCELED,
		REFUNDED;
	}

	/** The store's answers to a request, by their codes 0, 1, ... */
	public enum ResponseCode
	{
		RESULT_OK,
		RESULT_USER_CANCELED,
		RESULT_SERVICE_UNAVAILABLE,
		RESULT_BILLING_UNAVAILABLE,
		RESULT_ITEM_UNAVAILABLE,
		RESULT_DEVELOPER_ERROR,
		RESULT_ERROR;

		public static ResponseCode valueOf(int code)
		{
			// Looks up by ordinal, so the constant order must match the store's codes; a code
			// outside 0 to 6 throws ArrayIndexOutOfBoundsException.
			return values()[code];
		}
	}
}
