/*
 * Forwards the game's billing calls to OperatorSdk: purchases, the music setting, and the exit-ad
 * and more-games screens. It also maps the SIM's operator code onto MobileOperator values. init
 * keeps one process-wide SdkManager that holds the game activity. init must run before getInstance
 * or getMobileOperator, since both read the static instance. A second init replaces the instance
 * and calls OperatorSdk.init again.
 */
package com.valberia.billing;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.operator.sdk.OperatorSdk;

public class SdkManager {
	private static SdkManager instance = null;

	private final Activity activity;

	private SdkManager(Activity activity) {
		this.activity = activity;
	}

	public static void init(Activity activity) {
		instance = new SdkManager(activity);
		OperatorSdk.init(activity);
	}

	public static SdkManager getInstance() {
		return instance;
	}

	// the SIM's operator code (MCC and MNC)
	public static MobileOperator getMobileOperator() {
		TelephonyManager telephonyManager = (TelephonyManager) instance.activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		switch (telephonyManager.getSimOperator()) {
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return MobileOperator.kMOBILE_OPERATOR_CMCC_GC;
		case "46001":
		case "46006":
		case "46009":
			return MobileOperator.kMOBILE_OPERATOR_UNICOM;
		case "46003":
		case "46005":
		case "46011":
			return MobileOperator.kMOBILE_OPERATOR_TELECOM_CTE;
		default:
			return MobileOperator.kMOBILE_OPERATOR_NONE;
		}
	}

	public boolean isMusicEnabled() {
		return OperatorSdk.isMusicEnabled();
	}

	// the payment screen answers GameActivity.onActivityResult with requestCode = itemIndex
	public void purchase(int itemIndex, boolean showUi) {
		// Starts payment from the activity given to init, not from any activity the caller holds.
		OperatorSdk.pay(activity, itemIndex, showUi);
	}

	public void showExitAd(Activity activity) {
		// Unlike purchase, this and showMoreGames open the screen from the activity passed in, not
		// the stored one.
		OperatorSdk.showExitAd(activity);
	}

	public void showMoreGames(Activity activity) {
		OperatorSdk.showMoreGames(activity);
	}
}
