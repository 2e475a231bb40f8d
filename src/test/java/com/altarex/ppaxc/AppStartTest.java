package com.altarex.ppaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.Constants;
import org.junit.Test;

/** The app's start, as the README runs it: mvn test -Dtest=AppStartTest */
public class AppStartTest extends AppTestBase {
	@Test
	public void startsFromTheManifestAndSetsUpTheCarriersBilling()
	{
		assertTrue(context() instanceof PpaxcApplication);
		assertSame(WoShopCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

		Activity activity = launch("460010123456789");

		assertTrue(activity instanceof AppActivity);
		assertEquals(kgzszPay.MOBILE_TYPE_LIANTONG, kgzszPay.sCardID);
		assertSame(activity, WoPay.mPay.mActivity);
		assertEquals(AppActivity.WO_PAY_CODE + Constants.RMB_BUY_PUZLEVEL,
				WoPay.mPay.WoShopCodeMap.get(Constants.RMB_BUY_PUZLEVEL));
		assertNull(JiDiPay._globalPointer);
		assertNotNull(kgzszPay.mkgzszPay);
	}
}
