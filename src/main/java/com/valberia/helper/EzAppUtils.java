/*
 * Static bridge that the game calls into. Most calls wrap a small Runnable task and post it to
 * GameActivity.instance's UI thread, where the task does the work and logs a Umeng event. Package
 * lookups return PACKAGE_NOT_EXISTED (-1) when a package isn't installed, and the ad queries
 * return fixed values. Everything here goes through GameActivity.instance, so calls are valid only
 * after the activity's onCreate has set it.
 */
package com.valberia.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.valberia.render.GameActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EzAppUtils {

	/**
	 * Version code that means "not installed"; isGameInstalled and isGoogleMarketExisted compare
	 * lookups against it.
	 */
	public static final int PACKAGE_NOT_EXISTED = -1;
	private static final String PACKAGE_GOOGLE_MARKET = "com.android.vending";

	public static void freeCoins() {
		GameActivity.instance.runOnUiThread(new FreeCoinsTask());
	}

	/**
	 * Logs locally, then widens value to long for GameActivity.gaSendEvent, which sends nothing if
	 * no tracker is found.
	 */
	public static void gaSendEvent(String category, String action, String label, int value) {
		Log.d("gaSSS", "send " + category + ":" + action + ":" + label);
		GameActivity.instance.gaSendEvent(category, action, label, (long) value);
	}

	public static native String getAID();

	/**
	 * Adds a trailing slash so callers can append file names directly: "/x/cache" becomes
	 * "/x/cache/", and a path already ending in "/" is left as is.
	 */
	public static String getCachePath() {
		String str = GameActivity.instance.getCacheDir().getAbsolutePath();
		if (!str.endsWith("/")) {
			str = str + "/";
		}
		return str;
	}

	public static String getFTCutOffString() {
		return "";
	}

	/**
	 * Takes the last path segment up to its first dot: "a/b/img.v2.png" gives "img" and "a/b/img"
	 * gives "img". With no slash, lastIndexOf returns -1, so the search starts at index 0.
	 */
	private static String getFileNameFromURL(String url) {
		int i = url.lastIndexOf('/') + 1;
		int j = url.indexOf('.', i);
		if (j != -1) {
			return url.substring(i, j);
		} else {
			return url.substring(i);
		}
	}

	public static int getGameVersion() {
		return getLocalPackageVerCode(GameActivity.instance.getApplication().getPackageName());
	}

	public static String getIMEI() {
		TelephonyManager telephonyManager = (TelephonyManager) GameActivity.instance
				.getSystemService(Context.TELEPHONY_SERVICE);
		// When no device id is available, it falls back to the ANDROID_ID secure setting.
		String str = telephonyManager.getDeviceId();
		if (str == null) {
			str = Settings.Secure.getString(GameActivity.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return str;
	}

	public static int getLocalPackageVerCode(String packageName) {
		int versionCode = PACKAGE_NOT_EXISTED;
		try {
			// Only NameNotFoundException is caught; in that case versionCode keeps its -1 default.
			versionCode = GameActivity.instance.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	public static int getMobileOperator() {
		return GameActivity.getMobileOperator();
	}

	public static String getStrDate() {

		String str = "";
		try {
			Date date = new Date();
			// Formats the current time in the device's default time zone; on any exception the
			// initial value is returned without logging.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			str = sdf.format(date);
		} catch (Exception e) {
			return str;
		}
		Log.d("gaSSS", "date " + str);
		return str;
	}

	// days elapsed since 2013-01-01, or -1 on failure
	public static int getYearDays() {
		int returnValue = -1;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		Date curDate;
		try {
			Date firstDate = sdf.parse("2013-01-01");
			curDate = new Date();
			// Integer division drops partial days. For example, 36 hours is 129,600,000 ms /
			// 86,400,000 = 1.
			returnValue = (int) ((curDate.getTime() - firstDate.getTime()) / (24 * 60 * 60 * 1000));
		} catch (Exception e) {
			return returnValue;
		}

		Log.d("gaSSS", "day " + returnValue);
		return returnValue;
	}

	public static void hideAd() {
	}

	public static void invokeURLOnMarket(String pakageName) {
		GameActivity.instance.runOnUiThread(new MarketUrlTask(pakageName));
	}

	public static void invokeURLOnWeb(String url) {
		GameActivity.instance.runOnUiThread(new WebUrlTask(url));
	}

	public static boolean isAdShown() {
		return false;
	}

	public static boolean isFullAdReady() {
		return false;
	}

	public static boolean isGameInstalled(String packageName) {
		return getLocalPackageVerCode(packageName) != PACKAGE_NOT_EXISTED;
	}

	public static boolean isGoogleMarketExisted() {
		return getLocalPackageVerCode(PACKAGE_GOOGLE_MARKET) != PACKAGE_NOT_EXISTED;
	}

	public static boolean isMusicEnabled() {
		return GameActivity.isMusicEnabled();
	}

	/**
	 * payIndex and money reach GameActivity.requestPurchaseItem on the UI thread, and that method
	 * ignores a negative payIndex.
	 */
	public static void onIAP(int payIndex, int money) {
		GameActivity.instance.runOnUiThread(new PurchaseTask(payIndex, money));
	}

	public static native boolean onIAPSuccess(int pIndex, int n);

	/**
	 * MarketRateTask is already on the UI thread when it calls invokeURLOnMarket, so that inner
	 * runOnUiThread runs the market task at once, before "app_rate" is logged.
	 */
	public static void rate(String packageName) {
		GameActivity.instance.runOnUiThread(new MarketRateTask(packageName));
	}

	/**
	 * Opens a chooser over plain-text apps. "app_share" is logged as soon as the chooser starts,
	 * not when sharing finishes.
	 */
	public static void share(String title, String content) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "I Love This Game: " + title);
		intent.putExtra(Intent.EXTRA_TEXT, content);
		GameActivity.instance.startActivity(Intent.createChooser(intent, "Share This Game!"));

		MobclickAgent.onEvent(GameActivity.instance, "app_share");
	}

	public static void showAdBottom() {
	}

	public static void showAdTop() {
	}

	public static void showFTExitAd() {
		GameActivity.instance.runOnUiThread(new ExitAdTask());
	}

	public static void showFTMoreGames() {
		GameActivity.instance.runOnUiThread(new MoreGamesTask());
	}

	public static void showFTPromotion() {
		GameActivity.instance.runOnUiThread(new PromotionTask());
	}

	public static void showFTRate() {
		GameActivity.instance.runOnUiThread(new RateTask());
	}

	public static boolean showFullAd() {
		return false;
	}

	public static void showUpdateDialog(String url, boolean isMarket) {
		// UpdateDialogTask's constructor takes the market flag before the url, the reverse of this
		// method's parameters.
		GameActivity.instance.runOnUiThread(new UpdateDialogTask(isMarket, url));
	}

	public static void umengMsg(String msg) {
		MobclickAgent.onEvent(GameActivity.instance, msg);
	}

	public static void umengMsg(String msg, String value) {
		MobclickAgent.onEvent(GameActivity.instance, msg, value);
	}

}
