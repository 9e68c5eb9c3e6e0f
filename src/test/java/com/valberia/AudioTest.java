/*
 * Robolectric tests of the audio and sensor calls on GameActivity. They cover background music
 * playing, pausing, rewinding, stopping and loading from bytes, and effects with their stream ids,
 * volume and unloading. They also check that accelerometer readings reach the engine only while
 * enabled and resumed. The private players are read by reflection, and Robolectric shadows supply
 * media info, pool playbacks and sensor events.
 */
package com.valberia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;

import com.valberia.render.GameActivity;
import com.valberia.render.GameMusic;
import com.valberia.render.GameSound;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.Consumer;

public class AudioTest extends GameTest {

	// the MediaPlayer or SoundPool inside GameActivity's music or sound player
	private static Object held(String player, Class<?> type, String field) throws Exception {
		// Reads the static field of GameActivity, then the named field of the object it holds.
		// Both are private, hence setAccessible on each.
		Field outer = GameActivity.class.getDeclaredField(player);
		Field inner = type.getDeclaredField(field);
		outer.setAccessible(true);
		inner.setAccessible(true);
		return inner.get(outer.get(null));
	}

	private static MediaPlayer music() throws Exception {
		return (MediaPlayer) held("backgroundMusicPlayer", GameMusic.class, "player");
	}

	private static String playable(String path) {
		// Registers media info so Robolectric's MediaPlayer accepts this path: 1000 ms long, with
		// no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
		return path;
	}

	@Test
	public void playsBackgroundMusicFromFileAndBytes() throws Exception {
		GameActivity.playBackgroundMusic(playable("/sdcard/theme.ogg"), true);
		assertTrue(GameActivity.isBackgroundMusicPlaying() && music().isLooping());
		GameActivity.pauseBackgroundMusic();
		assertFalse(GameActivity.isBackgroundMusicPlaying());
		GameActivity.resumeBackgroundMusic();
		assertTrue(GameActivity.isBackgroundMusicPlaying());
		// The position is moved to 600 by hand so the rewind has something to undo.
		shadowOf(music()).setCurrentPosition(600);
		GameActivity.rewindBackgroundMusic();
		// Runs what the player posted to the main looper before the position is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, music().getCurrentPosition());
		// After stop, resume must not restart the track, since stop clears the paused flag.
		GameActivity.stopBackgroundMusic();
		GameActivity.resumeBackgroundMusic();
		assertFalse(GameActivity.isBackgroundMusicPlaying());
		// This volume must reach the next player, which is made for boss.ogg and checked at the
		// end.
		GameActivity.setBackgroundMusicVolume(0.25f);

		byte[] data = { 1, 2, 3 };
		// The cache name follows toCacheFile, where "music/boss.ogg" becomes music_boss.ogg. That
		// name is registered here so the player accepts it.
		File cached = new File(playable(activity.getCacheDir() + "/music_boss.ogg"));
		GameActivity.preloadBackgroundMusic("music/boss.ogg", data);
		// Played by the asset path; preload finds it already loaded from the cache file, so no
		// asset is opened.
		GameActivity.playBackgroundMusic("music/boss.ogg", false);
		assertArrayEquals(data, Files.readAllBytes(cached.toPath()));
		assertTrue(GameActivity.isBackgroundMusicPlaying() && !music().isLooping());
		assertEquals(0.25f, shadowOf(music()).getLeftVolume(), 0);
	}

	@Test
	public void playsEffectsWithTheirIds() throws Exception {
		// The pool's shadow records each playback's loop, volume and sound id by path.
		ShadowSoundPool pool = shadowOf((SoundPool) held("soundPlayer", GameSound.class, "soundPool"));
		String shot = "/sdcard/shot.ogg";
		int id = GameActivity.playEffect(shot, true);
		assertTrue(id > 0);
		// A looping play reaches SoundPool.play as loop -1.
		assertEquals(-1, pool.getPathPlaybacks(shot).get(0).loop);
		GameActivity.pauseEffect(id);
		GameActivity.resumeEffect(id);
		GameActivity.stopEffect(id);
		// These calls only need to run without throwing.
		GameActivity.pauseAllEffects();
		GameActivity.resumeAllEffects();
		GameActivity.stopAllEffects();

		// Set before the play so the new stream starts at 0.5.
		GameActivity.setEffectsVolume(0.5f);
		GameActivity.preloadEffect("sfx/hit.ogg", new byte[] { 4, 5 });
		GameActivity.playEffect("sfx/hit.ogg", false);
		assertEquals(0.5f, pool.getPathPlaybacks(activity.getCacheDir() + "/sfx_hit.ogg").get(0).leftVolume, 0);

		// After unloading, the same file is loaded anew, so its second playback carries a
		// different sound id.
		GameActivity.unloadEffect(shot);
		GameActivity.playEffect(shot, false);
		assertNotEquals(pool.getPathPlaybacks(shot).get(0).soundId, pool.getPathPlaybacks(shot).get(1).soundId);
	}

	@Test
	public void accelerometerReadingsReachTheEngineWhileEnabled() {
		SensorManager sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(sensor);
		// Sends an event with the given x and zeros for y and z to every listener the sensor
		// manager holds.
		Consumer<Float> send = x -> shadowOf(sensorManager)
				.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] { x, 0, 0 }).build());
		GameActivity.enableAccelerometer();
		send.accept(1f);
		// The test expects a reading made while the activity is paused to be lost, and readings to
		// return after resume.
		controller.pause();
		send.accept(2f);
		controller.resume();
		send.accept(3f);
		GameActivity.disableAccelerometer();
		send.accept(4f);
		// Only the start of the engine line is matched, because the timestamp differs on each run.
		assertTrue(engineReports().contains("engine: nativeOnSensorChanged(1, 0, 0, "));
		assertFalse(engineReports().contains("nativeOnSensorChanged(2, 0, 0, "));
		assertTrue(engineReports().contains("engine: nativeOnSensorChanged(3, 0, 0, "));
		assertFalse(engineReports().contains("nativeOnSensorChanged(4, 0, 0, "));
	}
}
