/*
 * Stand-in for the mobile operators' billing and ads SDK, which is not here and is not rebuilt.
 * Its payment screen answers unpaid unless a test's own call to setPaid says otherwise; its exit-ad
 * and more-games screens are plain dialogs; its music setting is on unless a test turns it off.
 */
package com.operator.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class OperatorSdk {
	private static boolean musicEnabled = true;
	private static boolean paid = false;

	public static void init(Activity activity) {
		Log.i("OperatorSdk", "init " + activity.getPackageName());
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void pay(Activity activity, int requestCode, boolean showUi) {
		activity.startActivityForResult(new Intent(activity, PaymentActivity.class), requestCode);
	}

	public static void showExitAd(Activity activity) {
		showScreen(activity, "Exit ad");
	}

	public static void showMoreGames(Activity activity) {
		showScreen(activity, "More games");
	}

	private static void showScreen(Activity activity, String title) {
		new AlertDialog.Builder(activity).setTitle(title)
				.setMessage("Stand-in for the operator SDK's " + title.toLowerCase() + " screen.")
				.setPositiveButton("Ok", null).create().show();
	}

	public static class PaymentActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setResult(RESULT_OK, new Intent().putExtra("resultCode", paid ? 0 : RESULT_FIRST_USER + 2));
			finish();
		}
	}
}
