package cn.egame.terminal.sdk.log;

import android.app.Activity;

/**
 * Stand-in for the Telecom SDK's agent (EgameAgent), which no registry serves. It holds only what
 * IgamePay calls.
 */
public class EgameAgent {
	public static void onPause(Activity _activity)
	{
	}

	public static void onResume(Activity _activity)
	{
	}
}
