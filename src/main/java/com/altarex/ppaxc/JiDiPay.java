/*
 * Bills through GameInterface. init stores the activity and the id-to-code map, then initializes
 * the SDK. Pay looks up the code, builds a padded parameter string from the price and the app id
 * and key that kgzszPay stored, and calls doBilling. The static billingCallback maps the result
 * code and hands it back through kgzszPay's stored callback.
 */
package com.altarex.ppaxc;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import java.util.HashMap;
import java.util.Map;

public class JiDiPay {
	static public JiDiPay _globalPointer  = null;
	
	Handler mHandler;
	
	Activity		mActivity;
	Map<Integer,String> PayCodeMap = new HashMap<Integer, String>();
	public static JiDiPay getInstance() 
	{
		if(_globalPointer == null)
		{
			_globalPointer = new JiDiPay();
		}
		return _globalPointer;		
	}
	public void initMethod(Handler _Handler)
	{
		 mHandler=_Handler;
		 
	}

	public void init( Activity _activity,Map<Integer,String>	_PayCodeMap)
	{
		mActivity		= _activity;
		PayCodeMap = _PayCodeMap;		
		GameInterface.initializeApp(_activity);
	}
	/**
	 * Reached from the static billingCallback through getInstance, so each result goes to
	 * whichever PayCallBack kgzszPay.Pay stored last.
	 */
	public void PayCallback(int _ret)
	{
		kgzszPay.sPayCallBack.PayCallback(_ret);
	}
	public void destroy() 
	{
	}
	//调用计费代码段
	public void Pay( Activity _activity,int _id,int _price)
	{
		String t_str = PayCodeMap.get(_id);
		Log.v("JiDiPay", "code is:" + t_str);
		if(t_str.length() == 0)
		{
			kgzszPay.sPayCallBack.PayCallback(kgzszPay.Pay_Fail);	
			return;
		}
	
		// With app id "12", key "34" and price 6 the string is "1|12|34|6|", which is 10
		// characters, so six zeros are appended to give "1|12|34|6|000000". A string already 16 or
		// more characters long is left unchanged.
		String cpparam = "1|"+kgzszPay.gm_APPID+"|"+kgzszPay.gm_APPKEY+"|"+_price+"|";
		int _len = cpparam.length();
		// 不足16位时补0
		for(int i=0;i<16-_len;i++)
		{
			cpparam += "0";
		}
        Log.i("JiDiPay", "+++++++++++++++++++++++++"+cpparam);
        GameInterface.doBilling(_activity, 2,2,t_str, cpparam,billingCallback);
	}

	
	//计费响应
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback()
	{
		
		public void onResult(int resultCode, String billingIndex, Object obj)
		{
			
			String result;
			
			
			switch(resultCode)
			{
				case 1:
					result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u07e3\ufffd[" +billingIndex+ "] \ufffd\u0279\ufffd\ufffd\ufffd";
					break;
				
				case 2:
					result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u07e3\ufffd[" +billingIndex+ "] \u02a7\ufffd\u0723\ufffd";
					break;
				default:
					result = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u07e3\ufffd[" +billingIndex+ "] \u0221\ufffd\ufffd";
					break;
			}
			
		}
	};
	
	
	/**
	 * 计费回调
	 */
	private static GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() 
	{
		public void onResult(int resultCode, String billingIndex, Object obj) 
		{
			// Only code 1 counts as success and only 3 as cancel; every other code, including 2,
			// reports Pay_Fail.
			switch (resultCode) 
			{
			case 1:
				Log.i("JiDiPay", "SUCCESS ======");
				JiDiPay.getInstance().PayCallback(kgzszPay.Pay_Success);
				break;
			case 3:
				Log.i("JiDiPay", "CANCELLED ======");
				JiDiPay.getInstance().PayCallback(kgzszPay.Pay_Cancel);
				break;
			default:
				Log.i("JiDiPay", "Failed======");
				JiDiPay.getInstance().PayCallback(kgzszPay.Pay_Fail);
				break;
			}
			
		}
	};
}
