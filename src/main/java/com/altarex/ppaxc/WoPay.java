/*
 * Bills through the Utils SDK. init stores the activity and the id-to-code map, and Pay looks up
 * the billing code and calls Utils pay with a PayListener. That listener turns the SDK's result
 * code into a kgzszPay result for the callback kgzszPay.Pay stored. The static onPause and
 * onResume forward to Utils and need no instance.
 */
package com.altarex.ppaxc;

import android.app.Activity;
import android.util.Log;

import com.unicom.dcLoader.Utils;

import java.util.Map;

public class WoPay {
	public static WoPay mPay = null;
	Activity			mActivity;
	Map<Integer,String> WoShopCodeMap;
	String[] mItemName = {"\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd","\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd","\ufffd\ufffd\u02b1\ufffd\ufffd\ufffd","\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd"};
	
	public static WoPay GetInstace()
	{
		if(mPay == null)
		{
			mPay = new WoPay();
		}
		return mPay;
	}

	public void init(Activity _activity,Map<Integer,String> _codeMap)
	{
		mActivity = _activity;
		WoShopCodeMap = _codeMap;
	}
	public static	void onPause(Activity _appActivity)
	{
	    Utils.getInstances().onPause(_appActivity);
	}
	public static	void onResume(Activity _appActivity)
	{
		Utils.getInstances().onResume(_appActivity);
	}
	public void onDestory()
	{
		
	}
	public void Pay(Activity _activity,int _id)
	{
		String t_str = WoShopCodeMap.get(_id);
		Log.v("woShop", "code is:" + t_str);
		
		// An empty code means the id has no billing point, so Pay_Fail is reported at once and the
		// SDK is not called.
		if(t_str.length() == 0)
		{
			kgzszPay.sPayCallBack.PayCallback(kgzszPay.Pay_Fail);	
			return;
		}
		
		
		Log.v("tmd", "onPAY");
		Utils.getInstances().pay(_activity, //上下文
				  t_str,// 计费点
				  new PayListener()//计费监听器对象
		  );
	}

	private class PayListener implements Utils.UnipayPayResultListener{ 
	
	@Override
	public void PayResult(String pid, int resultCode, int priceTag, String resultMsg) {
		Log.v("联通pay result", "pay_ret_arg0:"+pid+"   :"
				+resultCode+"   :"+priceTag+"   :"+resultMsg);
		Log.d("test", "pay_ret_arg0:"+pid+"   :"
				+resultCode+"   :"+priceTag+"   :"+resultMsg);
		// resultCode: 1 success, 2 failure, 3 cancel; any other value counts as failure.
		switch(resultCode){
		case 1://购买道具成功
			kgzszPay.sPayCallBack.PayCallback(kgzszPay.Pay_Success);
			break;
		case 2://购买道具失败
			kgzszPay.sPayCallBack.PayCallback(kgzszPay.Pay_Fail);	
			// The SDK's message is logged separately only when the result is an explicit failure.
			Log.d("wopay failed", resultMsg);
			break;
		case 3://取消购买道具
			kgzszPay.sPayCallBack.PayCallback(kgzszPay.Pay_Cancel);	
			break;
		default:
			kgzszPay.sPayCallBack.PayCallback(kgzszPay.Pay_Fail);		
			break;
		}
	}
	}
}
