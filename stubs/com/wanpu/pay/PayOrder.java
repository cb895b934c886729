/*
 * Stand-in for the Wanpu payment SDK's order, a payment service that is not rebuilt here.
 */
package com.wanpu.pay;

public class PayOrder
{
}
