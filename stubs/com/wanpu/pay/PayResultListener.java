/*
 * Stand-in for the Wanpu payment SDK's result listener, a payment service that is not rebuilt here.
 */
package com.wanpu.pay;

import android.content.Context;

public interface PayResultListener
{
	void onPayFinish(Context context, int code, String description, int payType, float amount);
}
