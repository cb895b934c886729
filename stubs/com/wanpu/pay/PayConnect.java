/*
 * Stand-in for the Wanpu payment SDK's connection, a payment service that is not rebuilt here.
 * Every payment answers unpaid: the listener gets a non-zero code and the reason. Only a test's
 * own call to setNextPaymentPaid() makes the next payment succeed: code 0 and the amount.
 */
package com.wanpu.pay;

import android.content.Context;

public class PayConnect
{
	public static final int RESULT_PAID = 0;
	public static final int RESULT_UNAVAILABLE = -1;

	private static PayConnect _instance;
	private static boolean _nextPaymentPaid = false;

	private final String _appId;

	private PayConnect(String appId)
	{
		_appId = appId;
	}

	public static void setNextPaymentPaid()
	{
		_nextPaymentPaid = true;
	}

	public static PayConnect getInstance(String appId, String channel, Context context)
	{
		_instance = new PayConnect(appId);
		return _instance;
	}

	public static PayConnect getInstance(Context context)
	{
		return _instance;
	}

	public void pay(Context context, PayOrder order, String userId, float price, String goodsName,
			String goodsDescription, String notifyUrl, PayResultListener listener)
	{
		if (_nextPaymentPaid)
		{
			_nextPaymentPaid = false;
			listener.onPayFinish(context, RESULT_PAID, goodsName, 0, price);
		}
		else
		{
			listener.onPayFinish(context, RESULT_UNAVAILABLE, "no payment service for app " + _appId, 0, price);
		}
	}

	@Override
	public void finalize()
	{
		if (_instance == this)
		{
			_instance = null;
		}
	}
}
