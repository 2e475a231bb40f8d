/*
 * At process start, loads the "megjb" native library and initializes the crash handler with the
 * application context. It then initializes the Utils SDK with a listener that only logs each
 * result.
 */
package com.altarex.ppaxc;

import android.app.Application;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class PpaxcApplication extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
		System.loadLibrary("megjb");
		WoShopCrashHandler.getInstance().init(getApplicationContext());
		Utils.getInstances().initSDK(this, new Utils.UnipayPayResultListener() {
	        @Override
	        public void PayResult(String pid, int resultcode, int pricetag, String resultMsg) {
	           Log.v("woshop", "  "+pid + ":"+resultcode+":"+pricetag+":"+resultMsg);
	        }
	    });
	}
	
}
