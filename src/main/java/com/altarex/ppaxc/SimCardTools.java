/*
 * Works out the SIM's carrier as one of kgzszPay's MOBILE_TYPE constants. GetProvider first reads
 * the IMSI prefix, then falls back to network names gathered from ConnectivityManager by
 * getNetWork and getNetWorkList, and finally defaults to MOBILE_TYPE_YIDONG. validateMobile is a
 * separate check on the first three digits of an 11-digit number.
 */
package com.altarex.ppaxc;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SimCardTools {
	static public SimCardTools _globalPoinger = null;
	
	public static SimCardTools GetInstance() 
	{	
		if(_globalPoinger == null)
		{
			_globalPoinger = new SimCardTools();
		}		
		return _globalPoinger;		 
	}
	//运营商识别
		public int GetProvider(Activity _activity){
			TelephonyManager tm = (TelephonyManager) _activity.getSystemService(Context.TELEPHONY_SERVICE);
			
			int t_int = -1;
			if(tm != null)
			{
				String IMSI = tm.getSubscriberId();
				// A null IMSI leaves t_int at -1, so the network-based lookup below is tried.
				if(IMSI != null)
				{
			        //46000    46002    46007------China Mobile
					if(IMSI.startsWith("46000")||IMSI.startsWith("46002")||IMSI.startsWith("46007"))
					{
			        	//中国移动号码
						t_int = kgzszPay.MOBILE_TYPE_YIDONG;
			        }
					else if(IMSI.startsWith("46001"))
					{
						//中国联通
						t_int = kgzszPay.MOBILE_TYPE_LIANTONG;
					}
					else if(IMSI.startsWith("46003"))
					{
						//中国电信
						t_int = kgzszPay.MOBILE_TYPE_DIANXIN;
					}
				}
			}
			if(t_int < 0)
			{
				t_int = getProvidersByNetWork(_activity);
			}
			
			Log.v("bm_pay", "provider is:"+t_int);
			// When neither source gives an answer the result defaults to MOBILE_TYPE_YIDONG, so
			// callers never get -1.
			if(t_int<0)
			{
				t_int = kgzszPay.MOBILE_TYPE_YIDONG;
			}
			return t_int;
		}

		
		     /**
		      * Returns a MOBILE_TYPE constant or -1. If the active network is not Wi-Fi, only its
		      * name is matched, and an unknown name gives -1 without consulting the list. If the
		      * active network is Wi-Fi or absent, the first non-Wi-Fi name in the list is used
		      * instead.
		      */
		     private int getProvidersByNetWork(Activity c)
		     {
		    	    int t_int = -1;
		          String net=getNetWork(c);
		          List<String> infos = getNetWorkList(c);
		          if(net!=null&&!net.equals("WIFI"))
		          {
		            if("3gwap".equals(net)||"uniwap".equals(net)||"3gnet".equals(net)||"uninet".equals(net))
		            {	
		            	//联通
		            	t_int = kgzszPay.MOBILE_TYPE_LIANTONG;
		            }
		            else if( "cmnet".equals(net) ||"cmwap".equals(net))
		            {
		            	//移动
		            	t_int = kgzszPay.MOBILE_TYPE_YIDONG;
		            }
		            else if("ctnet".equals(net)||"ctwap".equals(net))
		            {
		            	//电信
		            	t_int = kgzszPay.MOBILE_TYPE_DIANXIN;
		            }
		           
		          }
		          else if(infos.size()>(infos.contains("WIFI")?1:0))
		          {
		        	    // The condition above requires at least one name other than WIFI. For
		        	    // ["WIFI","cmnet"] the size 2 > 1, so WIFI is removed and "cmnet" gives
		        	    // MOBILE_TYPE_YIDONG; for ["WIFI"] alone 1 > 1 is false and the result is
		        	    // -1. The list is a fresh copy, so removing from it affects nothing else.
		        	    infos.remove("WIFI");
		                net=infos.get(0);
		                if("3gwap".equals(net)||"uniwap".equals(net)||"3gnet".equals(net)||"uninet".equals(net))
			            {	
			            	//联通
			            	t_int = kgzszPay.MOBILE_TYPE_LIANTONG;
			            }
			            else if( "cmnet".equals(net) ||"cmwap".equals(net))
			            {
			            	//移动
			            	t_int = kgzszPay.MOBILE_TYPE_YIDONG;
			            }
			            else if("ctnet".equals(net)||"ctwap".equals(net))
			            {
			            	//电信
			            	t_int = kgzszPay.MOBILE_TYPE_DIANXIN;
			            }
		          }else
		          {
		        	  t_int = -1;
		          }
		          return t_int;
		     }
		     
		     /**
		      * Collects a name for every network ConnectivityManager reports: "WIFI" for Wi-Fi
		      * entries, and the extra info string (the access point name on mobile connections)
		      * for the rest. Null names are dropped, and an empty list is returned when nothing is
		      * reported.
		      */
		     public  List<String> getNetWorkList(Activity c)
		     {
		          ConnectivityManager cm=(ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		          NetworkInfo[] infos=cm.getAllNetworkInfo();
		          List<String> list=new ArrayList<String>();
		          if(infos!=null)
		          {
		            for(int i=0;i<infos.length;i++)
		            {
		              String name=null;
		              NetworkInfo info=infos[i];
		              if(info.getTypeName().equals("WIFI"))
		                name=info.getTypeName();
		              else
		                name=info.getExtraInfo();
		              if(name!=null)
		              {
		                // Each name is kept once, in first-seen order, so get(0) in
		                // getProvidersByNetWork is the first distinct non-Wi-Fi entry.
		                if(!list.contains(name))
		                {
		                  list.add(name);
		                }
		              }
		            }
		            
		          }
		          return list;
		     }
		     
		     /**
		      * Names only the active network, and only when it is available, as "WIFI" or its
		      * extra info string. It returns null when there is none, which sends
		      * getProvidersByNetWork to its list branch.
		      */
		     public  String  getNetWork(Activity c)
		     {
		        String NOWNET=null;
		        ConnectivityManager cm=(ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		        NetworkInfo info=cm.getActiveNetworkInfo();
		        if(info!=null&&info.isAvailable())
		        {
		          if(info.getTypeName().equals("WIFI"))
		            NOWNET=info.getTypeName();
		          else
		            NOWNET=info.getExtraInfo();
		        }
		        return NOWNET;
		     }
		     
		     /**
		      * 按号段判断号码所属运营商：移动返回2、联通返回1、电信返回3，其他返回-1，无效号码返回0
		      * @param mobile
		      */
		     public  int validateMobile(String mobile) {
		     	int ret = 0;
				// Input that is null, or not 11 characters after trimming, returns 0. Otherwise
				// the first three digits decide: " 13912345678 " trims to 11 characters with
				// prefix 139 and gives MOBILE_TYPE_YIDONG, while "17012345678" matches no list and
				// gives -1.
				if (mobile != null && mobile.trim().length() == 11) {
					
				/* 移动: 134、135、136、137、138、139、182、150、151、152、157、158、159、187、188
				 * 联通: 130、131、132、156、185、186
				 * 电信: 133、153、180、189
				*/
					if ( !mobile.trim().substring(0, 3).equals("134")
							&& !mobile.trim().substring(0, 3).equals("135")
							&& !mobile.trim().substring(0, 3).equals("136")
							&& !mobile.trim().substring(0, 3).equals("137")
							&& !mobile.trim().substring(0, 3).equals("138")
							&& !mobile.trim().substring(0, 3).equals("139")
							&& !mobile.trim().substring(0, 3).equals("182")
							&& !mobile.trim().substring(0, 3).equals("150")
							&& !mobile.trim().substring(0, 3).equals("151")
							&& !mobile.trim().substring(0, 3).equals("152")
							&& !mobile.trim().substring(0, 3).equals("157")
							&& !mobile.trim().substring(0, 3).equals("158")
							&& !mobile.trim().substring(0, 3).equals("159")
							&& !mobile.trim().substring(0, 3).equals("187")
							&& !mobile.trim().substring(0, 3).equals("188")) {
						if ( !mobile.trim().substring(0, 3).equals("130")
								&& !mobile.trim().substring(0, 3).equals("131")
								&& !mobile.trim().substring(0, 3).equals("132")
								&& !mobile.trim().substring(0, 3).equals("156")
								&& !mobile.trim().substring(0, 3).equals("185")
								&& !mobile.trim().substring(0, 3).equals("186")) {
							if( !mobile.trim().substring(0, 3).equals("133")
									 && !mobile.trim().substring(0, 3).equals("153")
									 && !mobile.trim().substring(0, 3).equals("180")
									 && !mobile.trim().substring(0, 3).equals("189")) {
								ret = -1;
							} else {
								ret = kgzszPay.MOBILE_TYPE_DIANXIN;
							}
						} else {
							ret = kgzszPay.MOBILE_TYPE_LIANTONG;
						}
					} else {
						ret = kgzszPay.MOBILE_TYPE_YIDONG;
					}
					
				}
				return ret;
			}
}
