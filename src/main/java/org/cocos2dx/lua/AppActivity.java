/*
 * For every purchase id in PAY_IDS, builds one pay code for each of three carriers and passes all
 * three maps to kgzszPay.init. Pause, resume and destroy then go to the same kgzszPay instance.
 * onCreate must run before the other callbacks, because they use the mPay it stores.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.altarex.ppaxc.kgzszPay;

import java.util.HashMap;
import java.util.Map;

/**
 * Launcher activity: sets up the carrier billing behind kgzszPay and forwards its life cycle.
 */
public class AppActivity extends Activity {
	// Placeholder settings: the real values come from each carrier's billing console.
	public static final String APP_NAME = "YOUR_APP_NAME";
	public static final String JD_APP_ID = "YOUR_CMGAME_APP_ID";
	public static final String JD_APP_KEY = "YOUR_CMGAME_APP_KEY";
	public static final String JD_PAY_CODE = "YOUR_CMGAME_PAY_CODE_";
	public static final String WO_PAY_CODE = "YOUR_UNICOM_PAY_CODE_";
	public static final String IGAME_PAY_CODE = "YOUR_EGAME_TOOLS_ALIAS_";

	/**
	 * These are the purchase ids that get a code; an id not listed here has no entry in any of the
	 * three maps.
	 */
	static final int[] PAY_IDS = {
		Constants.RMB_BUY_RabbitUp, Constants.RMB_BUY_ChickenUp, Constants.RMB_BUY_CatUp,
		Constants.RMB_BUY_DogUp, Constants.RMB_BUY_PROMOTION1, Constants.RMB_BUY_PROMOTION2,
		Constants.RMB_BUY_PROMOTION3, Constants.RMB_BUY_10STEPS, Constants.RMB_BUY_DIAMOND60,
		Constants.RMB_BUY_DIAMOND100, Constants.RMB_BUY_DIAMOND200, Constants.RMB_BUY_DIAMOND290,
		Constants.RMB_BUY_ZERO1GIFT, Constants.RMB_BUY_ALLENG, Constants.RMB_BUY_PUZLEVEL};

	kgzszPay mPay;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mPay = kgzszPay.GetInstance();
		Map<Integer,String> jdCodes = new HashMap<Integer, String>();
		Map<Integer,String> woCodes = new HashMap<Integer, String>();
		Map<Integer,String> iGameCodes = new HashMap<Integer, String>();
		for(int id : PAY_IDS)
		{
			// String concatenation appends the id in decimal, so an id of 7 becomes JD_PAY_CODE +
			// "7". AppStartTest checks the Unicom code for RMB_BUY_PUZLEVEL this way.
			jdCodes.put(id, JD_PAY_CODE + id);
			woCodes.put(id, WO_PAY_CODE + id);
			iGameCodes.put(id, IGAME_PAY_CODE + id);
		}
		mPay.init(this, APP_NAME, JD_APP_ID, JD_APP_KEY, jdCodes, woCodes, iGameCodes);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mPay.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mPay.onResume(this);
	}

	@Override
	protected void onDestroy()
	{
		// kgzszPay is torn down before super.onDestroy, and AppStartTest expects
		// kgzszPay.mkgzszPay to be null afterwards.
		mPay.onDestroy();
		super.onDestroy();
	}
}
