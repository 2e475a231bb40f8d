/*
 * Central constants: operation result codes, numeric ids for purchasable items, a shared share
 * status, and credentials plus endpoint prefixes for an OAuth login.
 */
package org.cocos2dx.lua;

public class Constants {

	/**
	 * Result codes run 1 to 6; no code uses 0.
	 */
	public static final int RESULT_CODE_SUC = 1;
	public static final int RESULT_CODE_DENIED = 2;
	public static final int RESULT_CODE_SEND_FAIL = 3;
	public static final int RESULT_CODE_UNSUPPORT = 4;
	public static final int RESULT_CODE_CANCE = 5;
	public static final int RESULT_CODE_ERROR = 6;
	
	/**
	 * Item ids run 1 to 15 without gaps or repeats.
	 */
	public static final int RMB_BUY_RabbitUp =1;
	public static final int RMB_BUY_ChickenUp =2;
	public static final int RMB_BUY_CatUp =3;
	public static final int RMB_BUY_DogUp =4;
	public static final int RMB_BUY_PROMOTION1=5;
	public static final int RMB_BUY_PROMOTION2=6;
	public static final int RMB_BUY_PROMOTION3=7;
	public static final int RMB_BUY_10STEPS=8;
	public static final int RMB_BUY_DIAMOND60=9;
	public static final int RMB_BUY_DIAMOND100=10;
	public static final int RMB_BUY_DIAMOND200=11;
	public static final int RMB_BUY_DIAMOND290=12;
	public static final int RMB_BUY_ZERO1GIFT =13;
	public static final int RMB_BUY_ALLENG =14;
	public static final int RMB_BUY_PUZLEVEL =15;
	/**
	 * Boxed and non-final, so it is null until assigned and can be written from anywhere.
	 */
	public static Integer shareStatus;

	//微信的app_id
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String APP_SECRET= "YOUR_WECHAT_APP_SECRET";
	/**
	 * Each URL ends right after "=", so the id or token is appended directly to it.
	 */
	public static final String WXIN_TOKENURL ="https://api.weixin.qq.com/sns/oauth2/access_token?appid=";
	public static final String WXIN_USERURL="https://api.weixin.qq.com/sns/userinfo?access_token=";
}
