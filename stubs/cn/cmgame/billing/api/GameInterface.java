package cn.cmgame.billing.api;

import android.app.Activity;

/**
 * Stand-in for the China Mobile billing SDK (GameInterface), which no registry serves. It holds
 * only what JiDiPay calls, and every purchase answers unpaid.
 */
public class GameInterface {
	/** Result code that doBilling answers with: 2, failure, unless a test sets another. */
	public static int sResultCode = 2;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity _activity)
	{
	}

	public static void doBilling(Activity _activity, int _mode, int _type, String _billingIndex,
			String _cpparam, IPayCallback _callback)
	{
		_callback.onResult(sResultCode, _billingIndex, null);
	}
}
