/*
 * Checks the order in which SimCardTools picks a carrier. The IMSI prefix comes first, then the
 * APN of the active network, then, on Wi-Fi, the APNs in the list of all networks; China Mobile is
 * the answer when none of these tells. Every test starts from a launched activity whose IMSI and
 * active network have then been cleared. validateMobile is checked on its own against phone
 * numbers.
 */
package com.altarex.ppaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class SimCardToolsTest extends AppTestBase {
	private Activity activity;
	private ShadowTelephonyManager telephony;
	private ShadowConnectivityManager connectivity;
	private final SimCardTools tools = SimCardTools.GetInstance();

	/** The started activity on a device with no IMSI and no network. */
	@Before
	public void startThenForgetImsiAndNetworks()
	{
		activity = launch(IMSI_MOBILE);
		telephony = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		// Both are cleared after launch, so each test sets only the inputs it checks.
		telephony.setSubscriberId(null);
		connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		connectivity.setActiveNetworkInfo(null);
	}

	private NetworkInfo network(int type, String typeName, String apn)
	{
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
				true, NetworkInfo.State.CONNECTED);
		// The type name has no shadow setter, so it is written into the NetworkInfo field by
		// reflection. The APN goes in as extra info.
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		shadowOf(info).setExtraInfo(apn);
		// This only adds the network to the list of all networks. A caller that wants it active
		// also passes it to setActiveNetworkInfo.
		connectivity.setNetworkInfo(type, info);
		return info;
	}

	@Test
	public void imsiPrefixComesBeforeTheNetwork()
	{
		// Each row: IMSI, the carrier expected, and the APN of the active network.
		String[][] rows = {
			{"460000123456789", "2", "ctnet"}, {"460020123456789", "2", "ctnet"},
			{"460070123456789", "2", "ctnet"}, {"460010123456789", "1", "ctnet"},
			{"460030123456789", "3", "uninet"}, {"460990123456789", "3", "ctnet"}};
		for(String[] row : rows)
		{
			telephony.setSubscriberId(row[0]);
			connectivity.setActiveNetworkInfo(null);
			connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE", row[2]));
			assertEquals(row[0], Integer.parseInt(row[1]), tools.GetProvider(activity));
		}
	}

	@Test
	public void withoutImsiTheActiveNetworksApnPicksTheCarrier()
	{
		String[] apns = {"uninet", "cmwap", "ctnet"};
		for(int i = 0; i < apns.length; i++)
		{
			connectivity.setActiveNetworkInfo(null);
			connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE", apns[i]));
			assertEquals(apns[i], tools.getNetWork(activity));
			// With no IMSI, "uninet", "cmwap" and "ctnet" give 1, 2 and 3, the same numbers the
			// IMSI rows use.
			assertEquals(apns[i], i + 1, tools.GetProvider(activity));
		}
	}

	@Test
	public void onWifiTheListOfAllNetworksPicksTheCarrier()
	{
		// The mobile network is only listed, while Wi-Fi is active. With a null APN, getNetWork
		// returns the type name "WIFI", so the carrier comes from the listed "ctnet".
		network(ConnectivityManager.TYPE_MOBILE, "MOBILE", "ctnet");
		connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, "WIFI", null));

		assertEquals("WIFI", tools.getNetWork(activity));
		assertTrue(tools.getNetWorkList(activity).containsAll(Arrays.asList("WIFI", "ctnet")));
		assertEquals(kgzszPay.MOBILE_TYPE_DIANXIN, tools.GetProvider(activity));
	}

	@Test
	public void nothingKnownGivesChinaMobile()
	{
		// With no IMSI and no network at all, the answer falls back to China Mobile.
		assertEquals(kgzszPay.MOBILE_TYPE_YIDONG, tools.GetProvider(activity));
	}

	@Test
	public void validateMobileChecksLengthThenPrefix()
	{
		// Numbers are trimmed first, as the last case shows. After trimming, null or a length
		// other than 11 gives 0, and an unknown prefix gives -1. Here 138 gives 2, 186 gives 1 and
		// 189 gives 3.
		assertEquals(2, tools.validateMobile("13800000000"));
		assertEquals(1, tools.validateMobile("18600000000"));
		assertEquals(3, tools.validateMobile("18900000000"));
		assertEquals(-1, tools.validateMobile("12000000000"));
		assertEquals(0, tools.validateMobile(null));
		assertEquals(0, tools.validateMobile("1380000000"));
		assertEquals(0, tools.validateMobile("138000000000"));
		assertEquals(2, tools.validateMobile("  13800000000 "));
	}
}
