package com.altarex.ppaxc;

import android.content.Context;
import android.util.Log;

/**
 * Default handler for uncaught exceptions: logs each one and hands it on to the handler that was
 * installed before it.
 */
public class WoShopCrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Shared instance that getInstance creates on first use.
	 */
	static public WoShopCrashHandler _globalPointer = null;

	Context mContext;
	Thread.UncaughtExceptionHandler mDefaultHandler;

	public static WoShopCrashHandler getInstance()
	{
		if(_globalPointer == null)
		{
			_globalPointer = new WoShopCrashHandler();
		}
		return _globalPointer;
	}

	public void init(Context _context)
	{
		mContext = _context;
		// Read the current handler before installing this one, so uncaughtException can pass each
		// exception on to it.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread _thread, Throwable _ex)
	{
		Log.e("WoShopCrashHandler", "uncaught exception in thread " + _thread.getName(), _ex);
		// This is null when no handler was installed before; the exception is then only logged.
		if(mDefaultHandler != null)
		{
			mDefaultHandler.uncaughtException(_thread, _ex);
		}
	}
}
