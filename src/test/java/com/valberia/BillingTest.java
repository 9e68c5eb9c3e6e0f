/*
 * Robolectric tests of billing and the operator SDK through EzAppUtils. They cover a paid purchase
 * reaching the engine on the render thread, failed purchases showing their toasts, the SIM code
 * mapped to an operator number, and the SDK's music setting and screens. The SDK's paid and music
 * flags are static and outlive a test, so resetSdk puts them back after each one.
 */
package com.valberia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.ezjoy.feelingtouch.zombiediarychina.R;
import com.operator.sdk.OperatorSdk;
import com.valberia.helper.EzAppUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BillingTest extends GameTest {

	@After
	public void resetSdk() {
		OperatorSdk.setPaid(false);
		OperatorSdk.setMusicEnabled(true);
	}

	// buys item i, runs the SDK's payment screen and hands its answer back as Android would
	private ShadowActivity.IntentForResult purchase(int item) {
		EzAppUtils.onIAP(item, 6);
		// The purchase must have started an activity for result whose request code is the item
		// index.
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(item, request.requestCode);
		// Robolectric records started activities without running them, so the payment screen is
		// built here. It sets its result in onCreate.
		Activity screen = Robolectric.buildActivity(OperatorSdk.PaymentActivity.class, request.intent).setup().get();
		// Delivers that result to the game activity as its onActivityResult.
		shadowOf(activity).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		return request;
	}

	@Test
	public void paidPurchaseTellsTheEngineOnTheRenderThread() throws InterruptedException {
		// With paid set, the payment screen answers with result code 0.
		OperatorSdk.setPaid(true);
		purchase(3);
		assertEquals(activity.getString(R.string.pay_desc_overrun), ShadowToast.getTextOfLatestToast());
		// Everything queued on the render thread before the latch has run once this returns,
		// including the posted success call.
		waitForRenderThread();
		// (?s) lets .* cross lines. The line must start with the GL thread's name, which GameTest
		// puts before each engine line.
		assertTrue(engineReports().matches("(?s).*GLThread \\d+: engine: onIAPSuccess\\(3, 1\\).*"));
	}

	@Test
	public void failedPurchasesShowTheirMessages() {
		// Unpaid, the screen answers RESULT_FIRST_USER + 2, which gives the pay_fail toast.
		ShadowActivity.IntentForResult request = purchase(2);
		assertEquals(activity.getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
		// A hand-sent RESULT_FIRST_USER + 1 must give the pay_fail_cmcc toast instead.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
				new Intent().putExtra("resultCode", Activity.RESULT_FIRST_USER + 1));
		assertEquals(activity.getString(R.string.pay_fail_cmcc), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mobileOperatorFollowsTheSim() {
		TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// One code from each operator group plus one outside the list. They map to CMCC, UNICOM,
		// TELECOM_CTE and NONE, which EzAppUtils reports as 0, 1, 2 and -1.
		String[] codes = { "46000", "46001", "46003", "310260" };
		int[] operators = { 0, 1, 2, -1 };
		for (int i = 0; i < codes.length; i++) {
			shadowOf(telephonyManager).setSimOperator(codes[i]);
			// The code itself is the failure message, so a mismatch names the code.
			assertEquals(codes[i], operators[i], EzAppUtils.getMobileOperator());
		}
	}

	@Test
	public void sdkScreensAndMusicSetting() {
		// The SDK's setting starts on, and EzAppUtils follows it both ways.
		assertTrue(EzAppUtils.isMusicEnabled());
		OperatorSdk.setMusicEnabled(false);
		assertFalse(EzAppUtils.isMusicEnabled());

		EzAppUtils.showFTExitAd();
		// The SDK's screens show as dialogs here and are found by title.
		assertEquals("Exit ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		EzAppUtils.showFTMoreGames();
		assertEquals("More games", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
