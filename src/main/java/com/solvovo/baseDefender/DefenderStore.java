/*
 * Turns in-app billing callbacks into game currency. When onPurchaseStateChange reports PURCHASED,
 * it disables adverts and looks the product id up by name in the in-game shop table. It then adds
 * that item's gold or silver to the current profile, saves it, reports the cost, and shows a
 * confirmation when the attached activity is a WindowManager. The other callbacks only log request
 * and restore outcomes. The constructor passes its Handler on to PurchaseObserver.
 */
package com.solvovo.baseDefender;

import android.os.Handler;
import android.util.Log;

import com.solvovo.baseDefender.gameData.GameData;
import com.solvovo.baseDefender.gameData.ShopItemData;
import com.solvovo.baseDefender.store.BillingService;
import com.solvovo.baseDefender.store.Consts;
import com.solvovo.baseDefender.store.PurchaseObserver;
import com.solvovo.baseDefender.ui.WindowManager;

public class DefenderStore extends PurchaseObserver {
	
	public DefenderStore(Handler handler) {
		super(handler);
	}

	@Override
	public void onBillingSupported(boolean supported,String errorMessage) {
        Log.i("DefenderStore", "supported: " + supported);
	}

	@Override
	public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
			int quantity, long purchaseTime, String developerPayload) {
		Log.i("DefenderStore", "onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);
		// developerPayload is optional, so it is added to the log only when present.
		if (developerPayload == null) {
			logProductActivity(itemId, purchaseState.toString());
		} else {
			logProductActivity(itemId, purchaseState + "\n\t" + developerPayload);
		}

        if (purchaseState == Consts.PurchaseState.PURCHASED) {
            // Adverts are disabled for any completed purchase, before and regardless of whether a
            // profile or a matching item is found.
            Globals.settings.setAdvDisabled(true);
            Profile p = Globals.profiles.getCurrent();
            if(p != null){
                ShopItemData[] items = GameData.getGlobals().ingameShop;
                // Matches by name and stops at the first hit. If no entry has this name, nothing
                // is credited and the error below is logged.
                for(ShopItemData curShopItem : items){
                    if(curShopItem.name.equals(itemId)){
                        // Purchase item found!
                        Log.i("DefenderStore", "Puschased OK: #"+ p.getId() + " " + itemId);
                        p = Globals.profiles.getCurrent();
                        UsageReport.reportPayment(curShopItem.cost);
                        // An item grants gold or silver, not both. Gold is used whenever it is
                        // above zero; otherwise the item's silver is added. Example: an item with
                        // gold 0 and silver 500 on a profile with 1000 silver leaves 1500.
                        if(curShopItem.gold > 0) {
                            int g = p.getGold();
                            p.setGold(g + curShopItem.gold);
                        }
                        else{
                            int s = p.getSilver();
                            p.setSilver(s + curShopItem.silver);
                        }
                        // Saved immediately so the credit is written to storage before the dialog
                        // is shown.
                        p.save();
                        // mActivity comes from PurchaseObserver; the dialog appears only when that
                        // activity is a WindowManager.
                        if(mActivity instanceof WindowManager){
                            ((WindowManager)mActivity).showOkDialog(R.string.buy_complete_01, R.string.dlg_close);
                        }
                        return;
                    }
                }

                Log.i("DefenderStore", "Puschased ERROR - no item found: #" + p.getId() + " " + itemId);
                return;
            }
            // Reached only when there is no current profile. Nothing is credited, although the
            // advert flag has already been set.
            Log.e("DefenderStore", "Puschased OK but no profile found!");
        }
	}
	
	@Override
	public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode) {
		Log.d("DefenderStore", request.mProductId + ": " + responseCode);

		// RESULT_OK only means the request reached the server. Currency is credited only later, in
		// onPurchaseStateChange.
		if (responseCode == Consts.ResponseCode.RESULT_OK) {
			Log.i("DefenderStore", "purchase was successfully sent to server");
			logProductActivity(request.mProductId, "sending purchase request");
		} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
			Log.i("DefenderStore", "user canceled purchase");
			logProductActivity(request.mProductId, "dismissed purchase dialog");
		} else {
			Log.i("DefenderStore", "purchase failed");
			logProductActivity(request.mProductId, "request purchase returned " + responseCode);
		}
	}

    private void logProductActivity(String product, String activity) {
        Log.i("DefenderStore", product + ": " + activity );
    }
	
	@Override
	public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode) {
		// Restore results are only logged here.
		if (responseCode == Consts.ResponseCode.RESULT_OK) {
			Log.d("DefenderStore", "completed RestoreTransactions request");
		} else {
			Log.d("DefenderStore", "RestoreTransactions error: " + responseCode);
		}
	}
}
