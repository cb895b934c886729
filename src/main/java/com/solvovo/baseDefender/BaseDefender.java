/*
 * Sets up process-wide services when the app starts and releases them when it ends. onCreate
 * registers a receiver for ACTION_USER_PRESENT, creates the store observer and the billing
 * service, registers the store with ResponseHandler, and publishes the store, billing and settings
 * through Globals. onTerminate undoes these steps. The class also holds an exit code that other
 * code sets through setResult and reads through getResult.
 */
package com.solvovo.baseDefender;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.solvovo.baseDefender.store.BillingService;
import com.solvovo.baseDefender.store.ResponseHandler;
import com.solvovo.baseDefender.utils.TimeUtils;

public class BaseDefender extends Application {

    public static final int CODE_NONE = 0;
    public static final int CODE_EXIT_APP = 1;
    public static final int CODE_EXIT_WITH_RESTART = 2;

    private Handler _handler;
    private SystemActReciever _sysReciever;
    private BillingService _service;
    private DefenderStore _store;

    /**
     * Holds one of the CODE_ constants; it starts as CODE_NONE and only setResult changes it.
     */
    private int _exitCode = CODE_NONE;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("Application", "onCreate");

        Runtime rt = Runtime.getRuntime();
        long maxMemory = rt.maxMemory();
        long freeMemory = rt.freeMemory();
        Log.v("Application", "maxMemory:" +Long.toString(maxMemory) +", freeMemory:" +Long.toString(freeMemory));
        // --- Adding broadcast receiver ---
        _sysReciever = new SystemActReciever();
        IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        registerReceiver(_sysReciever, filter);
        // --- Setting up store ---
        _handler = new Handler();
        _store = new DefenderStore(_handler);
        _service = new BillingService();
		_service.setContext(this);
        ResponseHandler.register(_store);
        TimeUtils.overrideToday(0);
        FlurryAgent.setReportLocation(false);
        Globals.isInitalized = false;
        Globals.store = _store;
        Globals.billing = _service;
        Globals.initSettings(getApplicationContext());
    }

	@Override
	public void onTerminate() {
		Log.i("Application", "onTerminate");

        // Null checks let teardown proceed even if a field was never set or was already cleared.
        if(_store != null)
		    ResponseHandler.unregister(_store);
        if(_service != null)
		    _service.unbind();
        Globals.store = null;
        Globals.billing = null;

        _service = null;
        _store = null;

        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(_sysReciever);
		_sysReciever = null;

        Globals.deinit();

		super.onTerminate();
	}
	
	public void setResult(int code){
		_exitCode = code;
	}

    public int getResult(){
        return _exitCode;
    }
	
	/**
	 * Releases only Globals. Unlike onTerminate, it leaves the billing service and the receiver in
	 * place.
	 */
	public void unloadGlobals(){
		Log.i("Application", "unloadGlobals");		
		Globals.deinit();
	}
}
