/*
 * Holds compile-time constants: SDK identifiers and keys, currency kinds, and integer codes for
 * messages and ad events. Because they are static final literals, they are copied into each class
 * that uses them, so changing a value means rebuilding those classes.
 */
package com.valberia.render;

public class Constant {
	public static final String CHART_BOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	public static final String CHART_BOOST_SIGNATURE = "YOUR_CHARTBOOST_SIGNATURE";

	public static final String FLURRY = "YOUR_FLURRY_API_KEY";
	public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String TAPJOY_ID = "YOUR_TAPJOY_APP_ID";
	public static final String TAPJOY_KEY = "YOUR_TAPJOY_SECRET_KEY";
	public static final String ADMOB_ID = "YOUR_ADMOB_ID";
	public static final String SPONSOR_ID = "YOUR_SPONSOR_ID";
	public static final String SPONSOR_SECURITY_TOKEN = "YOUR_SPONSOR_SECURITY_TOKEN";
	public static final int COIN = 0;
	public static final int CRYSTAL = 1;

	/**
	 * No message code here equals another one or any of the codes below, so a single switch can
	 * test them all.
	 */
	public final static int MESSGE_GIFT_SUCCESS = 1200;
	public final static int MESSGE_GIFT_FAILED = 1400;
	public final static int MESSGE_USER_ENABLE_DIALOG = 800;
	public final static int MESSGE_GAMESHOW_DIALOG = 1000;
	public final static int MESSGE_GIFT_EMPTY = 1600;

	public static final int TEST = 9999;
	public static final int AD_SHOW = 400;
	public static final int OFFERWALL = 300;
	public static final int AD_DISMISS = 600;

}
