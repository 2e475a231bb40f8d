package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Unicom billing SDK (Utils), which no registry serves. It holds only what
 * PpaxcApplication and WoPay call, and every purchase answers unpaid.
 */
public class Utils {
	/** Result code that pay answers with: 2, failure, unless a test sets another. */
	public static int sResultCode = 2;
	private static Utils sInstance = null;

	public interface UnipayPayResultListener {
		void PayResult(String pid, int resultCode, int priceTag, String resultMsg);
	}

	public static Utils getInstances()
	{
		if(sInstance == null)
		{
			sInstance = new Utils();
		}
		return sInstance;
	}

	public void initSDK(Context _context, UnipayPayResultListener _listener)
	{
	}

	public void onPause(Activity _activity)
	{
	}

	public void onResume(Activity _activity)
	{
	}

	public void pay(Activity _activity, String _code, UnipayPayResultListener _listener)
	{
		_listener.PayResult(_code, sResultCode, 0, "");
	}
}
