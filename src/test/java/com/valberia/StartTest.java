/*
 * Robolectric tests of startup and of the device and app queries. They check that the GL view is
 * the content and the package name is reported, and that the engine received the APK path. They
 * also check that message boxes show a dialog with an Ok button, that terminateProcess finishes
 * the activity, and that getIMEI prefers a set device id.
 */
package com.valberia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.valberia.helper.EzAppUtils;
import com.valberia.render.GameActivity;
import com.valberia.render.GameGLSurfaceView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends GameTest {

	@Test
	public void launchesWithTheEngine() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The view set by MainActivity must be the first child under android.R.id.content.
		assertTrue(content.getChildAt(0) instanceof GameGLSurfaceView);
		assertEquals("com.ezjoy.feelingtouch.zombiediarychina", GameActivity.ezName());
		// The engine's line for nativeSetPaths must carry the installed APK path from sourceDir.
		assertTrue(engineReports().contains("engine: nativeSetPaths(" + activity.getApplicationInfo().sourceDir + ")"));
	}

	@Test
	public void showMessageBoxShowsADialog() {
		GameActivity.showMessageBox("Title", "Text");
		// The dialog is shown through the main looper, so the looper is idled before the dialog is
		// looked for.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Text", shadowOf(dialog).getMessage());
		assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
	}

	@Test
	public void terminateProcessFinishes() {
		GameActivity.terminateProcess();
		// Under Robolectric, finish only marks the activity as finishing, which is what is
		// checked.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void answersAboutDeviceAndApp() {
		assertEquals(1, EzAppUtils.getGameVersion());
		assertTrue(EzAppUtils.isGameInstalled(activity.getPackageName()));
		assertFalse(EzAppUtils.isGameInstalled("no.such.game"));
		// The cache path ends with a slash, so a file name can be appended directly.
		assertTrue(EzAppUtils.getCachePath().endsWith("/"));

		// With no device id set, getIMEI gives ANDROID_ID; once the telephony shadow has a device
		// id, that one is returned.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", EzAppUtils.getIMEI());
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("490154203237518");
		assertEquals("490154203237518", EzAppUtils.getIMEI());
	}
}
