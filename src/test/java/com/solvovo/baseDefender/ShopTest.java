/*
 * Robolectric tests of the shop opened from the second slot, whose profile holds 5 gold and 100
 * silver: item texts and icons, back, an unpaid store, a missing connection, paid purchases and an
 * unknown product id.
 */
package com.solvovo.baseDefender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.vending.billing.MarketBillingService;
import com.solvovo.baseDefender.store.Consts;

@RunWith(RobolectricTestRunner.class)
public class ShopTest
{
	private Activity _main;

	@Before
	public void openShop() throws Exception
	{
		// Profile 1 is the second slot, so the profile2 view's shop button opens its shop.
		final Profile p = Globals.profiles.create(1);
		p.setGold(5);
		p.setSilver(100);
		p.save();
		_main = Start.launch();
		_main.findViewById(R.id.profile2).findViewById(R.id.btShopP).performClick();
	}

	private String _text(int id)
	{
		return ((TextView)_main.findViewById(id)).getText().toString();
	}

	private void _buy(int itemId)
	{
		_main.findViewById(itemId).performClick();
		// Idling the main looper runs the work the click posted before the results are checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void shopShowsTheItemsAndMoneyAndBackReturns()
	{
		assertEquals("5", _text(R.id.txtGold));
		assertEquals("100", _text(R.id.txtSilver));
		assertEquals("Buy 3000", AppTest.text(_main, R.id.btShop1, R.id.txtDesc));
		assertEquals("for 0.99 $", AppTest.text(_main, R.id.btShop1, R.id.txtCost));
		assertEquals("Buy 100", AppTest.text(_main, R.id.btShop8, R.id.txtDesc));
		assertEquals(R.drawable.icon_ui_gold, shadowOf(((ImageView)_main.findViewById(R.id.btShop8)
				.findViewById(R.id.imgItem)).getDrawable()).getCreatedFromResId());

		_main.findViewById(R.id.btBack).performClick();
		assertNotNull(_main.findViewById(R.id.profile1));
		// Leaving the shop clears the selected profile and returns to the slot list.
		assertNull(Globals.profiles.getCurrent());
	}

	@Test
	public void unpaidStoreCreditsNothingAndShowsNoDialog()
	{
		_buy(R.id.btShop1);
		assertEquals(100, Globals.profiles.get(1).getSilver());
		// With no paid request, neither silver nor the ads-disabled flag changes, and no dialog
		// opens.
		assertFalse(Globals.settings.isAdvDisabled());
		assertNull(_main.findViewById(R.id.txtMessage));
	}

	@Test
	public void noConnectionShowsItsDialog()
	{
		final ConnectivityManager cm = (ConnectivityManager)_main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes checkInternetConnection report offline, so the purchase is
		// refused and the no-connection dialog shows.
		shadowOf(cm).setActiveNetworkInfo(null);
		_buy(R.id.btShop1);
		assertEquals(_main.getString(R.string.dlg_shopNoConnection), _text(R.id.txtMessage));
		assertEquals(_main.getString(R.string.dlg_close), _text(R.id.btOk));
		_main.findViewById(R.id.btOk).performClick();
		assertNull(_main.findViewById(R.id.txtMessage));
	}

	@Test
	public void paidPurchaseCreditsTheProfileAndShowsTheNewMoney()
	{
		MarketBillingService.setNextRequestPaid();
		_buy(R.id.btShop2);
		// Item 2 adds 10000 silver, so 100 plus 10000 gives 10100, and this purchase also sets the
		// ads-disabled flag.
		assertEquals(10100, Globals.profiles.get(1).getSilver());
		assertTrue(Globals.settings.isAdvDisabled());
		assertEquals(_main.getString(R.string.buy_complete_01), _text(R.id.txtMessage));
		_main.findViewById(R.id.btOk).performClick();
		// After the dialog closes, the silver label shows the new total.
		assertEquals("10100", _text(R.id.txtSilver));

		MarketBillingService.setNextRequestPaid();
		_buy(R.id.btShop5);
		// Item 5 adds 8 gold: 5 plus 8 gives 13.
		assertEquals(13, Globals.profiles.get(1).getGold());
	}

	@Test
	public void purchaseOfAnUnknownProductCreditsNothing()
	{
		// Calling the store directly with a product id that is not in the shop must leave gold and
		// silver unchanged and open no dialog.
		Globals.store.onPurchaseStateChange(Consts.PurchaseState.PURCHASED, "unknown", 1, 0, null);
		assertEquals(5, Globals.profiles.get(1).getGold());
		assertEquals(100, Globals.profiles.get(1).getSilver());
		assertNull(_main.findViewById(R.id.txtMessage));
	}
}
