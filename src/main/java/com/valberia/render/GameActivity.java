/*
 * Hosts the game. On create it checks the package name, then builds the accelerometer, the music
 * and sound players, the dialog handler and the SDKs, and stores itself in the static instance
 * that the helper classes reach. The static audio and sensor methods forward to players held in
 * static fields, so they work only after onCreate's setup branch has run. Purchase results arrive
 * in onActivityResult and are handed to the render thread. The wake lock and accelerometer follow
 * resume and pause, and destroying the activity ends the process.
 */
package com.valberia.render;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ezjoy.feelingtouch.zombiediarychina.R;
import com.umeng.analytics.MobclickAgent;
import com.valberia.billing.MobileOperator;
import com.valberia.billing.SdkManager;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.Transaction;

import java.util.Locale;

public class GameActivity extends Activity {
	/**
	 * The message what value that showMessageBox sets for dialog requests.
	 */
	final static int HANDLER_SHOW_DIALOG = 1;

	private GameGLSurfaceView mGLView = null;
	private static String packageName;
	private ProgressDialog mProgressDialog = null;
	private ProgressDialog mLoadProDialog = null;
	private boolean _isADShow = false;
	private int testTmp = 0;

	/**
	 * Remembers whether the game turned the sensor on. onResume re-enables it only in that case,
	 * and onPause's disable leaves the game's choice intact.
	 */
	private static boolean accelerometerEnabled = false;
	private static GameAccelerometer accelerometer = null;
	private static GameMusic backgroundMusicPlayer;
	private static GameSound soundPlayer;
	private static Handler handler = null;
	/**
	 * Set at the start of onCreate and read by the helper tasks and static methods; it is null
	 * before that.
	 */
	public static GameActivity instance = null;

	private PowerManager.WakeLock mWakeLock;

	/**
	 * Keeps the screen bright while the game is in front, and is called from onResume. Without the
	 * WAKE_LOCK permission, acquire throws SecurityException, which is only logged so the game
	 * keeps running.
	 */
	private void acquireWakeLock() {
		PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
				"EzjoyRender");

		try {
			mWakeLock.acquire();
		} catch (SecurityException e) {
			Log.d("EzjoyRender", "You have to add\n\t" + "<uses-permission "
					+ "android:name=\"android.permission.WAKE_LOCK\"/>\n"
					+ "to your AndroidManifest.xml !");
		}
	}

	/**
	 * Both toggles need the accelerometer that onCreate's setup branch creates.
	 */
	public static void disableAccelerometer() {
		accelerometerEnabled = false;
		accelerometer.disable();
	}

	public static void enableAccelerometer() {
		accelerometerEnabled = true;
		accelerometer.enable();
	}

	public static void end() {
		backgroundMusicPlayer.end();
		soundPlayer.end();
	}

	public static String ezName() {
		return packageName;
	}

	public static float getBackgroundMusicVolume() {
		return backgroundMusicPlayer.getBackgroundVolume();
	}

	public static String getCurrentLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static float getEffectsVolume() {
		return soundPlayer.getEffectsVolume();
	}

	/**
	 * Maps SdkManager's operator to the code the game expects: CMCC_GC gives 0, UNICOM gives 1,
	 * TELECOM_CTE gives 2, and anything else gives -1.
	 */
	public static int getMobileOperator() {
		MobileOperator mMobileOperator = SdkManager.getMobileOperator();
		int op = -1;
		if (mMobileOperator == MobileOperator.kMOBILE_OPERATOR_CMCC_GC) {
			op = 0;
		} else if (mMobileOperator == MobileOperator.kMOBILE_OPERATOR_UNICOM) {
			op = 1;
		} else if (mMobileOperator == MobileOperator.kMOBILE_OPERATOR_TELECOM_CTE) {
			op = 2;
		}

		return op;
	}

	public static boolean isBackgroundMusicPlaying() {
		return backgroundMusicPlayer.isBackgroundMusicPlaying();
	}

	public static boolean isMusicEnabled() {
		return SdkManager.getInstance().isMusicEnabled();
	}

	private static native void nativeSetPaths(String apkPath);

	public static void pauseAllEffects() {
		soundPlayer.pauseAllEffects();
	}

	public static void pauseBackgroundMusic() {
		backgroundMusicPlayer.pauseBackgroundMusic();
	}

	public static void pauseEffect(int effectId) {
		soundPlayer.pauseEffect(effectId);
	}

	public static void playBackgroundMusic(String filePath, boolean isLoop) {
		backgroundMusicPlayer.playBackgroundMusic(filePath, isLoop);
	}

	public static int playEffect(String effectPath, boolean isLoop) {
		return soundPlayer.playEffect(effectPath, isLoop);
	}

	public static void preloadBackgroundMusic(String bgm) {
		backgroundMusicPlayer.preloadBackgroundMusic(bgm);
	}

	public static void preloadBackgroundMusic(String filePath, byte[] data) {
		backgroundMusicPlayer.preloadBackgroundMusic(filePath, data);
	}

	public static void preloadEffect(String effectPath) {
		soundPlayer.preloadEffect(effectPath);
	}

	public static void preloadEffect(String effectPath, byte[] data) {
		soundPlayer.preloadEffect(effectPath, data);
	}

	private void releaseWakeLock() {
		// Checking isHeld means a lock that never got acquired, for example after a
		// SecurityException, is not released.
		if (mWakeLock != null && mWakeLock.isHeld()) {
			mWakeLock.release();
		}
	}

	public static void resumeAllEffects() {
		soundPlayer.resumeAllEffects();
	}

	public static void resumeBackgroundMusic() {
		backgroundMusicPlayer.resumeBackgroundMusic();
	}

	public static void resumeEffect(int effectId) {
		soundPlayer.resumeEffect(effectId);
	}

	public static void rewindBackgroundMusic() {
		backgroundMusicPlayer.rewindBackgroundMusic();
	}

	public static void setBackgroundMusicVolume(float volume) {
		backgroundMusicPlayer.setBackgroundVolume(volume);
	}

	public static void setEffectsVolume(float volume) {
		soundPlayer.setEffectsVolume(volume);
	}

	void showDialog(String title, String message) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("Ok", new DialogOkListener(this)).create().show();
	}

	/**
	 * May be called from any thread. Instead of touching views, it packs the title and text into a
	 * message for the handler made in onCreate; that handler is null until then.
	 */
	public static void showMessageBox(String title, String message) {
		Message msg = new Message();
		msg.what = HANDLER_SHOW_DIALOG;
		msg.obj = new DialogMessage(title, message);
		handler.sendMessage(msg);
	}

	public static void stopAllEffects() {
		soundPlayer.stopAllEffects();
	}

	public static void stopBackgroundMusic() {
		backgroundMusicPlayer.stopBackgroundMusic();
	}

	public static void stopEffect(int effectId) {
		soundPlayer.stopEffect(effectId);
	}

	/**
	 * Posts TerminateTask to the UI thread; onCreate uses it when the package name doesn't match.
	 */
	public static void terminateProcess() {
		instance.runOnUiThread(new TerminateTask());
	}

	public static void unloadEffect(String effectPath) {
		soundPlayer.unloadEffect(effectPath);
	}

	public void ecommerceTracking(Transaction transactionGA) {
		// Looks the tracker up by the ga_trackingId string resource; when no tracker comes back,
		// the transaction is dropped.
		Tracker tracker = GoogleAnalytics.getInstance(this).getTracker(getString(R.string.ga_trackingId));
		if (tracker != null)
			tracker.sendTransaction(transactionGA);
	}

	/**
	 * Receives the value from EzAppUtils.gaSendEvent already widened to long; as above, nothing is
	 * sent without a tracker.
	 */
	public void gaSendEvent(String strCategory, String strAction, String strLabel, Long n) {
		Tracker tracker = GoogleAnalytics.getInstance(this).getTracker(getString(R.string.ga_trackingId));
		if (tracker != null) {
			tracker.sendEvent(strCategory, strAction, strLabel, n);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reads the SDK's own "resultCode" extra, not the activity resultCode argument.
		Bundle extras = data.getExtras();
		int myReturnCode = extras.getInt("resultCode");
		// 0 means success: PaymentSuccessTask is queued on the render thread with requestCode, and
		// a toast shows _payDescIndexs[requestCode], so requestCode must be 0 to 11.
		if (myReturnCode == 0) {
			instance.runOnRenderThread(new PaymentSuccessTask(this, requestCode));

			String desc = instance.getString(_payDescIndexs[requestCode]);
			Toast.makeText(instance, desc, Toast.LENGTH_SHORT).show();
		} else if (RESULT_FIRST_USER + 1 == myReturnCode) {
			Toast.makeText(instance, instance.getString(R.string.pay_fail_cmcc), Toast.LENGTH_SHORT).show();
		} else if (RESULT_FIRST_USER + 2 == myReturnCode) {
			Toast.makeText(instance, instance.getString(R.string.pay_fail), Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the package check so that terminateProcess can reach instance.runOnUiThread.
		instance = this;

		// only run under the expected package name
		if (!this.getApplication().getPackageName().equals("com.ezjoy.feelingtouch.zombiediarychina")) {
			// On a mismatch nothing below is created, so the players, the handler and the SDKs
			// stay null.
			terminateProcess();
		} else {

			// display size information
			DisplayMetrics currentDisplayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(currentDisplayMetrics);

			// accelerometer, music and sound players
			accelerometer = new GameAccelerometer(this);
			backgroundMusicPlayer = new GameMusic(this);
			soundPlayer = new GameSound(this);

			// setup native bitmap routines
			GameBitmap.setContext(this);

			// Created here on the UI thread, so showMessageBox has a handler to post to.
			handler = new DialogHandler(this);

			// google analytics
			EasyTracker easyTracker = EasyTracker.getInstance();
			easyTracker.setContext(getApplicationContext());
			GoogleAnalytics.getInstance(this).setDebug(true);

			// Init the SDKs
			SdkManager.init(this);

			// The order decides which text each purchase request code shows in onActivityResult:
			// code 0 shows pay_desc_dining and code 6 shows pay_desc_dinningcoins.
			_payDescIndexs = new int[] { R.string.pay_desc_dining, R.string.pay_desc_reload,
					R.string.pay_desc_secondwave, R.string.pay_desc_overrun, R.string.pay_desc_leadership,
					R.string.pay_desc_dominating, R.string.pay_desc_dinningcoins, R.string.pay_desc_reloadcoins,
					R.string.pay_desc_secondwavecoins, R.string.pay_desc_overruncoins, R.string.pay_desc_leadershipcoins,
					R.string.pay_desc_dominatingcoins };
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the process after destroy, so static fields such as instance and the players never
		// carry over to a later activity in the same process.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The GL view gets the first chance at each key, and only keys it doesn't consume reach
		// the default Activity handling, such as Back finishing the activity.
		if ((mGLView != null) && (mGLView.onKeyDown(keyCode, event)))
			return true;

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The sensor is paused only if the game enabled it; accelerometerEnabled stays set so that
		// onResume restores it.
		if (accelerometerEnabled) {
			accelerometer.disable();
		}
		releaseWakeLock();
		mGLView.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (accelerometerEnabled) {
			accelerometer.enable();
		}
		// The wake lock follows the foreground: it is acquired here and released in onPause.
		acquireWakeLock();
		mGLView.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Pairs with activityStop in onStop so EasyTracker sees when the activity is visible.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		EasyTracker.getInstance().activityStop(this);
	}

	private int[] _payDescIndexs;

	public void requestPurchaseItem(int itemIndex, int count) {
		// Negative indexes are ignored, and the others go to SdkManager with the flag set to true.
		// It is reached from EzAppUtils.onIAP through PurchaseTask on the UI thread.
		if (itemIndex >= 0) {
			SdkManager.getInstance().purchase(itemIndex, true);
		}
	}

	public void runOnRenderThread(Runnable aTask) {
		// Until setGLView has supplied a view, tasks are dropped rather than kept for later.
		if (mGLView != null) {
			mGLView.queueEvent(aTask);
		}
	}

	protected void setGLView(GameGLSurfaceView view) {
		// Must be called before the first resume, because onResume and onPause call mGLView
		// directly.
		mGLView = view;
	}

	/**
	 * Stores the name for ezName, then looks up the installed package's sourceDir, the apk path,
	 * and passes it to native code. An unknown package name throws RuntimeException and stops
	 * startup.
	 */
	protected void setPackageName(String theName) {
		packageName = theName;

		// Notify shared lib where the application's *.apk could be found.
		PackageManager pckMgr = getApplication().getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = pckMgr.getApplicationInfo(packageName, 0);
		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			throw new RuntimeException("Unable to locate assets, aborting...");
		}
		final String sourceDir = appInfo.sourceDir;
		Log.w("apk path", sourceDir);

		nativeSetPaths(sourceDir);
	}

	/**
	 * Reached on the UI thread from ExitAdTask; SdkManager shows the ad over this activity.
	 */
	public void showFTExitAd() {
		SdkManager.getInstance().showExitAd(this);
	}

	/**
	 * Reached on the UI thread from MoreGamesTask, which logs "more_game" after this returns.
	 */
	public void showFTMoreGames() {
		SdkManager.getInstance().showMoreGames(this);
	}

	public void showFTOfferWall() {
	}

	public void showFTPromotion() {
	}

	public void showFTRate() {
	}
}
