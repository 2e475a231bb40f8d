/*
 * Buys one item through kgzszPay on each carrier and checks the single answer the callback
 * receives. The SDK classes answer with whatever code the tests put in their static fields.
 * Further tests cover empty pay codes, switched-off carriers, debug mode, the China Mobile cpparam
 * and getRandomString.
 */
package com.altarex.ppaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import com.unicom.dcLoader.Utils;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.Constants;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayTest extends AppTestBase {
	private static final int ITEM = Constants.RMB_BUY_DIAMOND60;
	/**
	 * Ordered China Mobile, Unicom, Telecom, so index i lines up with the code prefixes and
	 * carrier numbers used below.
	 */
	private static final String[] IMSIS = {IMSI_MOBILE, IMSI_UNICOM, IMSI_TELECOM};

	/** Buys ITEM and returns the one answer that the callback got. */
	private int buy(Activity _activity, int _price)
	{
		List<Integer> answers = new ArrayList<Integer>();
		kgzszPay.GetInstance().Pay(_activity, ITEM, _price, answers::add);
		// Exactly one answer must have arrived by the time Pay returns, because every SDK class
		// calls back inside its pay method.
		assertEquals(1, answers.size());
		return answers.get(0);
	}

	/** What every billing SDK stand-in answers from now on: 1 success, 2 failure, 3 cancel. */
	private void sdkAnswers(int _code)
	{
		GameInterface.sResultCode = _code;
		Utils.sResultCode = _code;
		EgamePay.sResultCode = _code;
	}

	private boolean logged(String _text)
	{
		for(ShadowLog.LogItem item : ShadowLog.getLogs())
		{
			if(item.msg.contains(_text))
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void eachCarrierGetsTheItemsCodeAndItsUnpaidAnswerFails()
	{
		String[] codes = {AppActivity.JD_PAY_CODE, AppActivity.WO_PAY_CODE, AppActivity.IGAME_PAY_CODE};
		for(int i = 0; i < IMSIS.length; i++)
		{
			Activity activity = launch(IMSIS[i]);
			// With the default SDK answer 2, every carrier gives Pay_Fail. The log shows the code
			// that AppActivity built, for example WO_PAY_CODE followed by ITEM on Unicom.
			assertEquals(codes[i], kgzszPay.Pay_Fail, buy(activity, 6));
			assertTrue(codes[i], logged("code is:" + codes[i] + ITEM));
		}
	}

	@Test
	public void sdkSuccessAndCancelReachTheCallback()
	{
		for(String imsi : IMSIS)
		{
			Activity activity = launch(imsi);
			sdkAnswers(1);
			assertEquals(imsi, kgzszPay.Pay_Success, buy(activity, 6));
			sdkAnswers(3);
			assertEquals(imsi, kgzszPay.Pay_Cancel, buy(activity, 6));
		}
	}

	@Test
	public void emptyCodeFailsWithoutAskingTheSdk()
	{
		sdkAnswers(1);
		for(String imsi : IMSIS)
		{
			Activity activity = launch(imsi);
			// This picks the code map of the carrier chosen at launch, because only that carrier's
			// object exists.
			Map<Integer,String> codes = kgzszPay.sCardID == kgzszPay.MOBILE_TYPE_LIANTONG ? WoPay.mPay.WoShopCodeMap
					: kgzszPay.sCardID == kgzszPay.MOBILE_TYPE_DIANXIN ? IgamePay.mPay.iGameCodeMap
					: JiDiPay._globalPointer.PayCodeMap;
			// The SDKs are set to succeed, so Pay_Fail here means the empty code was refused
			// before any SDK was asked.
			codes.put(ITEM, "");
			assertEquals(imsi, kgzszPay.Pay_Fail, buy(activity, 6));
		}
	}

	@Test
	public void chinaMobileCpparamIsPaddedWithZeroTo16Characters()
	{
		Activity activity = launch(IMSI_MOBILE);
		buy(activity, 6);
		// The logged cpparam starts with "+1|", followed by the app id, the app key and the price,
		// with "|" between each.
		assertTrue(logged("+1|" + AppActivity.JD_APP_ID + "|" + AppActivity.JD_APP_KEY + "|6|"));

		kgzszPay.gm_APPID = "A";
		kgzszPay.gm_APPKEY = "K";
		buy(activity, 5);
		// With a one-letter id and key, the price 5 is followed by zeros, which the test name
		// reads as padding to 16 characters.
		assertTrue(logged("+1|A|K|5|00000000"));
	}

	@Test
	public void disabledCarrierIsNotSetUpAndAnswersNoSupport()
	{
		int[] carriers = {kgzszPay.MOBILE_TYPE_YIDONG, kgzszPay.MOBILE_TYPE_LIANTONG, kgzszPay.MOBILE_TYPE_DIANXIN};
		sdkAnswers(1);
		for(int i = 0; i < carriers.length; i++)
		{
			// The carrier is switched off before launch so that init skips it. It is switched back
			// on afterwards so the next row's carrier is the only one off.
			kgzszPay.GetInstance().SetPayUsing(carriers[i], false);
			Activity activity = launch(IMSIS[i]);
			assertEquals(IMSIS[i], kgzszPay.Pay_NoSupport, buy(activity, 6));
			kgzszPay.GetInstance().SetPayUsing(carriers[i], true);
		}
		assertNull(JiDiPay._globalPointer);
		assertNull(WoPay.mPay);
		assertNull(IgamePay.mPay);
	}

	@Test
	public void debugModeSucceedsWithoutAskingTheSdk()
	{
		Activity activity = launch(IMSI_MOBILE);
		// Debug mode is set after launch and still gives Pay_Success with no "code is:" line
		// logged, so no SDK is asked.
		kgzszPay.GetInstance().setDebugMode(true);

		assertEquals(kgzszPay.Pay_Success, buy(activity, 6));
		assertFalse(logged("code is:"));
	}

	@Test
	public void randomStringDrawsLettersAndDigits()
	{
		String random = kgzszPay.getRandomString(200);
		assertEquals(200, random.length());
		assertTrue(random.matches("[a-zA-Z0-9]+"));
		// A length of 0 gives the empty string rather than failing.
		assertEquals("", kgzszPay.getRandomString(0));
	}
}
