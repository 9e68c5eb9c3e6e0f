/*
 * Robolectric tests of the link, update dialog, share and analytics calls in EzAppUtils. Each
 * started intent is taken from the activity's shadow and checked for its action and data. The
 * analytics calls are checked through the log lines their trackers write.
 */
package com.valberia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.analytics.tracking.android.Transaction;
import com.valberia.helper.EzAppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LinksTest extends GameTest {

	private Intent nextStarted() {
		// Takes the next started intent off the shadow's list, or null when nothing more was
		// started.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertOpens(String address, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(address, intent.getDataString());
	}

	@Test
	public void opensStoreAndWebPages() {
		EzAppUtils.rate("x.y");
		assertOpens("market://details?id=x.y", nextStarted());
		EzAppUtils.invokeURLOnWeb("https://example.org/game");
		assertOpens("https://example.org/game", nextStarted());
	}

	private void answerUpdate(String url, boolean isMarket, int button) {
		EzAppUtils.showUpdateDialog(url, isMarket);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Game Update", shadowOf(dialog).getTitle());
		// Idling the main looper runs whatever the click posted there before the intent is
		// checked.
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void updateDialogOpensStoreOrWebOnOk() {
		// OK opens the store page for a package name, or the address itself when isMarket is
		// false.
		answerUpdate("x.y", true, DialogInterface.BUTTON_POSITIVE);
		assertOpens("market://details?id=x.y", nextStarted());
		answerUpdate("https://example.org/update", false, DialogInterface.BUTTON_POSITIVE);
		assertOpens("https://example.org/update", nextStarted());
		// The negative button must start nothing.
		answerUpdate("x.y", true, DialogInterface.BUTTON_NEGATIVE);
		assertNull(nextStarted());
	}

	@Test
	public void sharesThroughAChooser() {
		EzAppUtils.share("Zombies", "Play it");
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent sits inside the chooser as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The subject puts a fixed prefix before the title.
		assertEquals("I Love This Game: Zombies", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Play it", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void analyticsReachTheirTrackers() {
		EzAppUtils.gaSendEvent("level", "won", "cave", 7);
		activity.ecommerceTracking(new Transaction("order-1"));
		// Each line begins with the id the tracker was made with; the event and the transaction
		// must be logged back to back.
		assertTrue(logs("GoogleAnalytics").contains("YOUR_GA_TRACKING_ID event level won cave 7\nYOUR_GA_TRACKING_ID transaction order-1\n"));

		// These calls only need to run without throwing.
		EzAppUtils.umengMsg("boss");
		EzAppUtils.umengMsg("level", "3");
		EzAppUtils.freeCoins();
		EzAppUtils.showFTPromotion();
		EzAppUtils.showFTRate();
	}
}
