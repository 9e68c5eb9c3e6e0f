/*
 * Plays one background track at a time through a single MediaPlayer. Loading a new path releases
 * the old player first, and loading the path already loaded does nothing. Tracks handed over as
 * bytes are written to the cache dir and played from there. The paused flag marks only a pause
 * made by pauseBackgroundMusic. The volume is kept so each new player starts at it.
 */
package com.valberia.render;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameMusic {
	private static final String TAG = "GameMusic";

	private final Context context;
	private MediaPlayer player = null;
	private String currentPath = null;
	private boolean paused = false;
	private float volume = 1.0f;

	public GameMusic(Context context) {
		this.context = context;
	}

	// writes data handed over as bytes to the cache dir and gives the file's path
	static String toCacheFile(Context context, String path, byte[] data) {
		// Slashes become underscores so a nested path names one file straight in the cache dir:
		// "music/boss.ogg" becomes "music_boss.ogg".
		File file = new File(context.getCacheDir(), path.replace('/', '_'));
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(data);
		} catch (IOException e) {
			// A failed write is only logged; the path is still returned, so the caller goes on to
			// load whatever is there.
			Log.e(TAG, "cannot write " + file, e);
		}
		return file.getAbsolutePath();
	}

	public void preloadBackgroundMusic(String path) {
		preload(path, path);
	}

	public void preloadBackgroundMusic(String path, byte[] data) {
		preload(path, toCacheFile(context, path, data));
	}

	// a path beginning with "/" is a file, else an asset of the apk
	private void preload(String path, String source) {
		// The check compares the caller's path, not the source. So after preloading
		// "music/boss.ogg" as bytes, playBackgroundMusic("music/boss.ogg") finds it loaded and
		// plays the cached file instead of opening an asset.
		if (path.equals(currentPath)) {
			return;
		}
		// Releases any old player before making the new one, so only one ever exists.
		end();
		player = new MediaPlayer();
		try {
			if (source.startsWith("/")) {
				player.setDataSource(source);
			} else {
				AssetFileDescriptor fd = context.getAssets().openFd(source);
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				// setDataSource has taken what it needs, so the descriptor can be closed here.
				fd.close();
			}
			player.prepare();
			// Applies the kept volume, since a fresh player starts at full volume.
			player.setVolume(volume, volume);
			// Set only after prepare succeeds, so a path that failed is tried again on the next
			// call.
			currentPath = path;
		} catch (IOException | RuntimeException e) {
			Log.e(TAG, "cannot load " + path, e);
			// Releases the half-made player and leaves it null, so the other methods do nothing
			// until a load succeeds.
			end();
		}
	}

	public void playBackgroundMusic(String path, boolean isLoop) {
		preloadBackgroundMusic(path);
		if (player != null) {
			// Set on every play, since an already loaded player keeps its last looping value.
			player.setLooping(isLoop);
			// Always starts from the beginning, even when this track was already playing.
			rewindBackgroundMusic();
		}
	}

	public void pauseBackgroundMusic() {
		if (isBackgroundMusicPlaying()) {
			player.pause();
			paused = true;
		}
	}

	public void resumeBackgroundMusic() {
		// paused is true only after pauseBackgroundMusic stopped a playing track, so a stopped,
		// rewound or fresh track is never started here.
		if (paused) {
			player.start();
			paused = false;
		}
	}

	public void rewindBackgroundMusic() {
		if (player != null) {
			player.seekTo(0);
			player.start();
			paused = false;
		}
	}

	public void stopBackgroundMusic() {
		// The order matters: pause first, then seek to 0 and clear paused. A later resume then
		// leaves stopped music silent until rewind or play.
		pauseBackgroundMusic();
		if (player != null) {
			player.seekTo(0);
			paused = false;
		}
	}

	public boolean isBackgroundMusicPlaying() {
		return player != null && player.isPlaying();
	}

	public float getBackgroundVolume() {
		return volume;
	}

	public void setBackgroundVolume(float volume) {
		this.volume = volume;
		// Kept even with no player, so the next player made in preload starts at this volume.
		if (player != null) {
			player.setVolume(volume, volume);
		}
	}

	public void end() {
		if (player != null) {
			player.release();
		}
		// Clearing the path as well lets the same path load again on the next call.
		player = null;
		currentPath = null;
		paused = false;
	}
}
