/*
 * Lets each test launch AppActivity on a device with a chosen IMSI. After each test it puts back
 * every static that the app or a test changes, so that no test sees another test's carrier,
 * singletons, flags or SDK answers.
 */
package com.altarex.ppaxc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import com.unicom.dcLoader.Utils;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Robolectric creates the application from the manifest before each test; this launches the
 * launcher activity and resets the static state that a test changes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * The three IMSIs differ only in the digits after 460. Tests expect them to pick China Mobile,
	 * Unicom and Telecom, in that order.
	 */
	static final String IMSI_MOBILE = "460000123456789";
	static final String IMSI_UNICOM = "460010123456789";
	static final String IMSI_TELECOM = "460030123456789";

	protected ActivityController<AppActivity> controller;

	protected Context context()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** Gives the device the IMSI, then launches AppActivity. */
	protected AppActivity launch(String imsi)
	{
		// The IMSI must be set before setup, because onCreate runs inside setup and the carrier is
		// chosen during kgzszPay.init.
		shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE))
				.setSubscriberId(imsi);
		// setup drives create, start and resume. The controller is kept so that tests can go on
		// with pause, stop and destroy.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		return controller.get();
	}

	@After
	public void resetStatics()
	{
		Thread.setDefaultUncaughtExceptionHandler(null);
		WoShopCrashHandler._globalPointer = null;
		kgzszPay.mkgzszPay = null;
		// Zero matches none of the carrier numbers the tests expect (1, 2 and 3), so the next
		// launch chooses the carrier afresh.
		kgzszPay.sCardID = 0;
		kgzszPay.sIsDebugMode = false;
		kgzszPay.bIsYiDongLive = true;
		kgzszPay.bIsLianTongLive = true;
		kgzszPay.bIsDianXinLive = true;
		kgzszPay.sPayCallBack = null;
		kgzszPay.gm_APPID = null;
		kgzszPay.gm_APPKEY = null;
		JiDiPay._globalPointer = null;
		WoPay.mPay = null;
		IgamePay.mPay = null;
		SimCardTools._globalPoinger = null;
		// 2 is the failure answer each billing SDK class starts with, so purchases answer unpaid
		// unless a test sets another code.
		GameInterface.sResultCode = 2;
		Utils.sResultCode = 2;
		EgamePay.sResultCode = 2;
	}
}
