/*
 * Routes a purchase to the EgamePay SDK. init stores the activity and the id-to-alias map, then
 * initializes the SDK. Pay turns an item id into a "toolsAlias" parameter, and its listener
 * reports success, failure or cancel through the callback that kgzszPay.Pay stored last. Pause and
 * resume are forwarded to EgameAgent.
 */
package com.altarex.ppaxc;

import android.app.Activity;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import java.util.HashMap;
import java.util.Map;

public class IgamePay {
	/**
	 * Created lazily by GetInstace; kgzszPay reads this field directly so that lifecycle events
	 * are forwarded only once an instance exists.
	 */
	public static IgamePay mPay = null;
	Activity			mActivity;
	Map<Integer,String>	iGameCodeMap;
	
	public static IgamePay GetInstace()
	{
		if(mPay == null)
		{
			mPay = new IgamePay();
		}
		return mPay;
	}
	public void init(Activity _activity,Map<Integer,String> _codeMap)
	{
		Log.v("zsz", "igame_init");
		mActivity = _activity;
		iGameCodeMap = _codeMap;
		EgamePay.init(_activity);
	}
	public void onPause(Activity _appActivity)
	{
		EgameAgent.onPause(_appActivity);
	}
	public void onResume(Activity _appActivity)
	{
		EgameAgent.onResume(_appActivity);
	}
	public void onDestory()
	{
	}
	public void Pay(Activity _activity,int _id)
	{
		String payAlias = iGameCodeMap.get(_id);
		Log.v("zsz", "code is:" + payAlias);
		// An empty alias means the id has no billing point, so the caller gets Pay_Fail and the
		// SDK is never called.
		if(payAlias.length() == 0)
		{
			kgzszPay.sPayCallBack.PayCallback(kgzszPay.Pay_Fail);
			return;
		}
		Map<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", payAlias);
		Log.v("zsz", "payParams:" + payParams);
		EgamePay.pay(_activity, payParams, new EgamePayListener() {
			
			@Override
			public void paySuccess(Map params) {
				kgzszPay.sPayCallBack.PayCallback(kgzszPay.Pay_Success);
				
			}
			
			@Override
			public void payFailed(Map params, int errorCode) {
				kgzszPay.sPayCallBack.PayCallback(kgzszPay.Pay_Fail);
				Log.v("igame", "fail code:" + errorCode);
			}
			
			@Override
			public void payCancel(Map params) {
				kgzszPay.sPayCallBack.PayCallback(kgzszPay.Pay_Cancel);
				
			}
		});
	}

}
