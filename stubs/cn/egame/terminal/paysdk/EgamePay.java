package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Telecom billing SDK (EgamePay), which no registry serves. It holds only what
 * IgamePay calls, and every purchase answers unpaid.
 */
public class EgamePay {
	/** Answer of pay: 1 success, 3 cancel, any other code failure; 2 unless a test sets another. */
	public static int sResultCode = 2;

	public static void init(Activity _activity)
	{
	}

	public static void pay(Activity _activity, Map<String, String> _params, EgamePayListener _listener)
	{
		if(sResultCode == 1)
		{
			_listener.paySuccess(_params);
		}
		else if(sResultCode == 3)
		{
			_listener.payCancel(_params);
		}
		else
		{
			_listener.payFailed(_params, sResultCode);
		}
	}
}
