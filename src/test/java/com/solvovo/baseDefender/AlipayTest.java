/*
 * Robolectric test of the Alipay purchase screen: it opens the screen from the main activity with
 * slot 0 selected, checks the title and the nine pack views, then taps packs and reads the latest
 * alert message and the saved profile.
 */
package com.solvovo.baseDefender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.wanpu.pay.PayConnect;

@RunWith(RobolectricTestRunner.class)
public class AlipayTest
{
	private static String _tap(View pack)
	{
		pack.performClick();
		// Idling the main looper runs the work the click posted before the latest alert dialog is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void alipayScreenShowsThePacksAndCreditsOnlyPaidOnes() throws Exception
	{
		final Activity main = Start.launch();
		final Profile p = Globals.profiles.create(0);
		p.setGold(1);
		p.save();
		Globals.profiles.select(0);
		AlipayTool.onClick(main);
		final Activity alipay = AppTest.started(main);
		assertTrue(alipay instanceof AlipayActivity);

		// The content view's first child is the screen: child 0 is the title and child 1 holds the
		// packs.
		final ViewGroup screen = (ViewGroup)((ViewGroup)alipay.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("支付宝购买商店", ((TextView)screen.getChildAt(0)).getText().toString());
		final ViewGroup packs = (ViewGroup)screen.getChildAt(1);
		assertEquals(9, packs.getChildCount());
		assertEquals("购买3600", ((TextView)packs.getChildAt(1).findViewById(R.id.txtDesc)).getText().toString());
		assertEquals("￥60.0  ", ((TextView)packs.getChildAt(8).findViewById(R.id.txtCost)).getText().toString());
		assertTrue(packs.getChildAt(8).getRight() > packs.getChildAt(1).getRight());

		// Without a paid payment the tap fails and silver stays 0.
		assertEquals("购买失败：no payment service for app YOUR_WAPS_APP_ID", _tap(packs.getChildAt(1)));
		assertEquals(0, Globals.profiles.get(0).getSilver());

		PayConnect.setNextPaymentPaid();
		assertEquals("购买成功！", _tap(packs.getChildAt(6)));
		// Gold starts at 1, so pack 6 must add 30 to reach 31; pack 2 then adds 11880 silver to
		// the starting 0.
		assertEquals(31, Globals.profiles.get(0).getGold());
		PayConnect.setNextPaymentPaid();
		_tap(packs.getChildAt(2));
		assertEquals(11880, Globals.profiles.get(0).getSilver());
	}
}
