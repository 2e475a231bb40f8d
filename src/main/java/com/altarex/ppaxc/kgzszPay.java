/*
 * Entry point for in-app payment. init reads the carrier through SimCardTools and initializes only
 * the matching channel (WoPay, IgamePay or JiDiPay), and only if that channel is enabled; Pay
 * later sends each purchase to the same channel. Results come back asynchronously through the
 * static sPayCallBack, which the channel classes read directly. SetPayUsing must run before init
 * to keep a channel from being initialized, and before Pay to make that channel answer
 * Pay_NoSupport.
 */
package com.altarex.ppaxc;

import android.app.Activity;
import android.util.Log;

import java.util.Map;
import java.util.Random;

public class kgzszPay 
{
	public static final int		Pay_Success		= 1;
	public static final int		Pay_Fail		= 2;
	public static final int		Pay_Cancel		= 3;
	public static final int		Pay_TimeOut		= 4;
	public static final int		Pay_NoSupport	= 5;
	public static final int		PayType_MM		= 0;
	public static final int		PayType_Wo		= 1;
	public static final int		PayType_WeiMi	= 2;
	public static final int		MOBILE_TYPE_NULL	= 0;
	public static final int		MOBILE_TYPE_LIANTONG	= 1;
	public static final int		MOBILE_TYPE_YIDONG	= 2;
	public static final int		MOBILE_TYPE_DIANXIN	= 3;
	
	public static kgzszPay	mkgzszPay = null;
	public static int sCardID = 0;
	public static int sSdkType = 0;
	public static boolean sIsDebugMode = false;
	/**
	 * All three channels start enabled, and the flags are static, so they are shared by every
	 * instance.
	 */
	public static boolean bIsYiDongLive = true;
	public static boolean bIsLianTongLive = true;
	public static boolean bIsDianXinLive = true;
	boolean bIsShowLoading = false;
	
	//回调信息
	public static int		sPayID;
	public static String	sAppName;
	public static Activity	sAppActivity;
	public static PayCallBack	sPayCallBack;
	public static String	sPayName;

	public static String	sPayPrice;
	public static String	gm_APPID;
	public static String	gm_APPKEY;
	
	public void init(
			Activity AppActivity,String AppName,String JD_AppId,String JD_AppKey,
			Map<Integer,String>	JDCode,Map<Integer,String> _WoShopCode,Map<Integer,String> _iGameCode)
	{
		sAppName = AppName;
		// GetCardID also stores this in sCardID, and since GetProvider falls back to
		// MOBILE_TYPE_YIDONG, the value here is 1, 2 or 3.
		sCardID = GetCardID(AppActivity);
		//联通
		if(sCardID == MOBILE_TYPE_LIANTONG)
		{
			if(bIsLianTongLive)
			{
				WoPay.GetInstace().init(AppActivity,_WoShopCode);
			}
			
		}
		else if(sCardID==MOBILE_TYPE_DIANXIN)
		{
			//电信
			if(bIsDianXinLive)
			{
				IgamePay.GetInstace().init(AppActivity, _iGameCode);
			}
			
		}else
		{
			Log.v("aaaaaaa", "JiDiPay +++++++++++++");
			// This branch takes MOBILE_TYPE_YIDONG and any other id, and it is the only place the
			// app id and key are kept, for JiDiPay's billing string.
			if(bIsYiDongLive)
			{
				Log.v("aaaaaaa", "JiDiPay ==============");
				gm_APPID = JD_AppId;
				gm_APPKEY = JD_AppKey;
				JiDiPay.getInstance().init(AppActivity,JDCode);

			}
		}
	}
	
	public kgzszPay() 
	{
		// The most recently constructed instance becomes the one GetInstance returns.
		mkgzszPay = this;
	}
	
	public void SetPayUsing(int _type,boolean _isUsing)
	{
		switch (_type) {
		case MOBILE_TYPE_LIANTONG:
			
			bIsLianTongLive = _isUsing;
			
			break;
			
		case MOBILE_TYPE_YIDONG:
			
			bIsYiDongLive = _isUsing;
			break;
		case MOBILE_TYPE_DIANXIN:
			
			bIsDianXinLive = _isUsing;
			
		default:
			break;
		}
	}
	public int GetCardID(Activity AppActivity)
	{
		sCardID = SimCardTools.GetInstance().GetProvider(AppActivity);
		return sCardID;		
	}

	public static kgzszPay GetInstance()
	{
		if (mkgzszPay == null)
		{
			mkgzszPay = new kgzszPay();
		}
		return mkgzszPay;
	}

	public int getSdkType()
	{
		return sSdkType;
	}

	public void setDebugMode(boolean _isDebugMode)
	{
		sIsDebugMode = _isDebugMode;
	}

	public void onPause(Activity _appActivity)
	{
		if(IgamePay.mPay != null)
		{
			IgamePay.mPay.onPause(_appActivity);
		}
		WoPay.onPause(_appActivity);
	}

	public void onResume(Activity _appActivity)
	{
		
		if(IgamePay.mPay != null)
		{
			IgamePay.mPay.onResume(_appActivity);
		}
		WoPay.onResume(_appActivity);
		
	}

	public void onDestroy()
	{
		// Only the singleton reference is cleared; static state such as sCardID, the channel flags
		// and sPayCallBack stays set.
		mkgzszPay = null;
	}

	public void Pay(Activity _appActivity, int _PayID,int _price, PayCallBack _callback)
	{
		sAppActivity = _appActivity;
		sPayID = _PayID;
		// This is stored before dispatch because the channel listeners report through this static
		// field. A later Pay replaces it, including for any result still pending.
		sPayCallBack = _callback;
		Log.i("aaaaaa", "Pay+++++");
		// Debug mode reports Pay_Success at once without calling any SDK.
		if (sIsDebugMode)
		{
			sPayCallBack.PayCallback(Pay_Success);		
			Log.i("aaaaaa", "PayCallback+++++");
		}
		else 
			
		{
			// && binds tighter than ||, so the check is true exactly when the detected carrier's
			// own channel is disabled.
			if(	(sCardID== MOBILE_TYPE_LIANTONG) && !bIsLianTongLive ||
				(sCardID== MOBILE_TYPE_DIANXIN) && !bIsDianXinLive ||
				(sCardID== MOBILE_TYPE_YIDONG) && !bIsYiDongLive)
			{
				sPayCallBack.PayCallback(Pay_NoSupport);
			}else
			{
			
				Log.i("aaaaaa", "else+++++");
				if (sCardID==MOBILE_TYPE_LIANTONG)
				{
					//联通
					Log.i("aaaaaa", "WoPay+++++");
					WoPay.GetInstace().Pay(sAppActivity, sPayID);
					Log.d("test", "联通支付进入");
				}
				else if(sCardID==MOBILE_TYPE_DIANXIN)
				{
					
					Log.i("aaaaaa", "IgamePay+++++");
					IgamePay.GetInstace().Pay(sAppActivity, sPayID);
					Log.d("test", "电信支付进入");
				}else
				{
					Log.i("aaaaaa", "JiDiPay+++++");
					// Also reached when sCardID is still 0 because init was never called.
					JiDiPay.getInstance().Pay(sAppActivity,sPayID,_price);
					Log.d("test", "移动支付进入");
				}
			}
		}

	}

	/**
	 * Builds a string of the given length from 62 letters and digits, each drawn independently; a
	 * length of 0 or less gives an empty string.
	 */
	public static String getRandomString(int length) 
	{ //length表示生成字符串的长度   
	    String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";     
	    Random random = new Random();     
	    StringBuffer sb = new StringBuffer();     
	    for (int i = 0; i < length; i++) {     
	        int number = random.nextInt(base.length());     
	        sb.append(base.charAt(number));     
	    }     
	    return sb.toString();     
	} 


}
