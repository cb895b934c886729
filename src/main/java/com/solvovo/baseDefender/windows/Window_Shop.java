/*
 * Shows a shop screen with eight purchasable currency packs, taken from
 * GameData.getGlobals().ingameShop at indices 0 to 7, together with the current profile's gold and
 * silver balance. onCreate binds Globals.store to the parent, and onDestroy unbinds it by passing
 * null. Each pack button carries its ShopItemData as a view tag, which btBuy_Click reads to
 * request the purchase through Globals.billing. A current profile must be selected before the
 * window is shown, because the balance is read from it.
 */
package com.solvovo.baseDefender.windows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvovo.baseDefender.Fonts;
import com.solvovo.baseDefender.Globals;
import com.solvovo.baseDefender.Profile;
import com.solvovo.baseDefender.R;
import com.solvovo.baseDefender.gameData.GameData;
import com.solvovo.baseDefender.gameData.GameGlobalsData;
import com.solvovo.baseDefender.gameData.ShopItemData;
import com.solvovo.baseDefender.ui.Window;

public class Window_Shop extends Window
{
	boolean _billingChecked = false;
	
	private void _setupItem(int itemId, ShopItemData data)
	{
		View v = _parent.findViewById(itemId);
		setOnClick(v, "btBuy_Click");
		// The tag is how btBuy_Click tells which pack was pressed, since every pack button shares
		// one handler.
		v.setTag(data);
		ImageView img = (ImageView)v.findViewById(R.id.imgItem);
		TextView txtCost = (TextView)v.findViewById(R.id.txtCost);
		TextView txtDesc = (TextView)v.findViewById(R.id.txtDesc);
		// A pack with positive gold is shown as gold; any other pack, including one with zero
		// gold, is shown with its silver amount.
		if (data.gold > 0)
		{
			img.setImageResource(R.drawable.icon_ui_gold);
			String desc = Globals.resources.getString(R.string.m_shop_buy) + " " + data.gold;
			txtDesc.setText(desc);
		}
		else
		{
			img.setImageResource(R.drawable.icon_ui_silver);
			String desc = Globals.resources.getString(R.string.m_shop_buy) + " " + data.silver;
			txtDesc.setText(desc);
		}
		
		// The price reads prefix, then the cost with two decimals, then the sign, so a cost of 4.5
		// formats as "4.50". String.format uses the default locale, so the decimal separator may
		// be a comma.
		final String cost = Globals.resources.getString(R.string.m_shop_moneyPrefix)
				+ " " + String.format("%.2f", data.cost) + " " 
				+ Globals.resources.getString(R.string.m_shop_moneySign);
		
		txtCost.setText(cost);
		
		_updateMoney();
	}

	private void _updateMoney()
	{
		final Profile p = Globals.profiles.getCurrent();
		setText(R.id.txtGold, Integer.toString(p.getGold()));
		setText(R.id.txtSilver, Integer.toString(p.getSilver()));
	}
	
	@Override
	public void onCreate() 
	{
		Globals.store.bindActivity(_parent);
	}

	@Override
	public void onShow() 
	{
		_parent.setContentView(R.layout.shop);
		resetHandlers();
		setFont(R.id.txtWindowTitle, Fonts.TITLE);
		
		final GameGlobalsData g = GameData.getGlobals();
		_setupItem(R.id.btShop1, g.ingameShop[0]);
		_setupItem(R.id.btShop2, g.ingameShop[1]);
		_setupItem(R.id.btShop3, g.ingameShop[2]);
		_setupItem(R.id.btShop4, g.ingameShop[3]);
		_setupItem(R.id.btShop5, g.ingameShop[4]);
		_setupItem(R.id.btShop6, g.ingameShop[5]);
		_setupItem(R.id.btShop7, g.ingameShop[6]);
		_setupItem(R.id.btShop8, g.ingameShop[7]);
		
		setOnClick(R.id.btBack, "btBack_Click");
	}

	@Override
	public void onHide() 
	{
	}

	@Override
	public void onDestroy() 
	{
		Globals.store.bindActivity(null);
	}

	public void btBack_Click(View view)
	{
		_parent.hideWindow(this);
	}
	
	public void btBuy_Click(View view)
	{
		final ShopItemData data = (ShopItemData)view.getTag();
		// A false return means the request could not be made, and the user is told there is no
		// connection.
		final boolean ok = Globals.billing.requestPurchase(data.name, "inapp", null);
		if (!ok)
		{
			_parent.showOkDialog(R.string.dlg_shopNoConnection, R.string.dlg_close);
		}
	}

	@Override
	public boolean onBackButton() 
	{
		return false;
	}
}
