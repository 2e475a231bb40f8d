/*
 * Checks that the application created from the manifest installs WoShopCrashHandler as the default
 * handler. It also checks that launching AppActivity on a Unicom IMSI sets up only the Unicom
 * billing. The other tests check that a crash is logged and passed on to the handler installed
 * earlier, and that pause and resume reach the Telecom billing through kgzszPay.
 */
package com.altarex.ppaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.Constants;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's start, as the README runs it: mvn test -Dtest=AppStartTest */
public class AppStartTest extends AppTestBase {
	@Test
	public void startsFromTheManifestAndSetsUpTheCarriersBilling()
	{
		assertTrue(context() instanceof PpaxcApplication);
		assertSame(WoShopCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

		AppActivity activity = launch(IMSI_UNICOM);

		// Only the carrier picked from the IMSI is built: WoPay gets the activity and its code
		// map, while JiDiPay and IgamePay stay unset.
		assertEquals(kgzszPay.MOBILE_TYPE_LIANTONG, kgzszPay.sCardID);
		assertSame(activity, WoPay.mPay.mActivity);
		assertEquals(AppActivity.WO_PAY_CODE + Constants.RMB_BUY_PUZLEVEL,
				WoPay.mPay.WoShopCodeMap.get(Constants.RMB_BUY_PUZLEVEL));
		assertNull(JiDiPay._globalPointer);
		assertNull(IgamePay.mPay);
	}

	@Test
	public void uncaughtExceptionIsLoggedAndHandedOn()
	{
		List<Throwable> handedOn = new ArrayList<Throwable>();
		// A recording handler is installed first so that init has a previous handler to save.
		// Clearing _globalPointer makes getInstance build a new handler, which reads that
		// recorder.
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
		WoShopCrashHandler._globalPointer = null;
		// The start again, now with a handler installed before it.
		((PpaxcApplication) context()).onCreate();
		RuntimeException crash = new RuntimeException("crash");

		// This calls whatever handler onCreate installed, and the assertions show it is the new
		// WoShopCrashHandler wrapping the recorder.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

		assertEquals(Arrays.asList(crash), handedOn);
		ShadowLog.LogItem logged = ShadowLog.getLogsForTag("WoShopCrashHandler").get(0);
		assertEquals(Log.ERROR, logged.type);
		assertSame(crash, logged.throwable);
	}

	@Test
	public void pauseResumeAndDestroyGoThroughKgzszPay()
	{
		launch(IMSI_TELECOM);
		List<String> calls = new ArrayList<String>();
		// IgamePay.mPay is replaced after launch, so the calls that kgzszPay forwards for the
		// Telecom IMSI are recorded here.
		IgamePay.mPay = new IgamePay() {
			@Override
			public void onPause(Activity _appActivity) { calls.add("pause"); }

			@Override
			public void onResume(Activity _appActivity) { calls.add("resume"); }
		};

		controller.pause().resume().pause().stop().destroy();

		// Stop and destroy add nothing to the list, and destroy leaves kgzszPay without an
		// instance.
		assertEquals(Arrays.asList("pause", "resume", "pause"), calls);
		assertNull(kgzszPay.mkgzszPay);
	}
}
