/*
 * Plays short effects through one SoundPool of at most 8 streams. Each path is loaded once and its
 * sound id is cached by that path. Bytes handed over are first written to the cache dir through
 * GameMusic.toCacheFile. Every stream started is remembered, so stopAllEffects and
 * setEffectsVolume can reach them. Pausing and resuming all effects go through the pool's
 * autoPause and autoResume.
 */
package com.valberia.render;

import android.content.Context;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class GameSound {
	private static final String TAG = "GameSound";

	private final Context context;
	private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(8).build();
	private final HashMap<String, Integer> soundIds = new HashMap<String, Integer>();
	private final ArrayList<Integer> streamIds = new ArrayList<Integer>();
	private float volume = 1.0f;

	public GameSound(Context context) {
		this.context = context;
	}

	public void preloadEffect(String path) {
		preload(path, path);
	}

	public void preloadEffect(String path, byte[] data) {
		preload(path, GameMusic.toCacheFile(context, path, data));
	}

	// a path beginning with "/" is a file, else an asset of the apk; gives the sound id, 0 when it can't load
	private int preload(String path, String source) {
		// Cached under the caller's path. Bytes preloaded under "sfx/hit.ogg" are therefore played
		// later by that same path, from the cache file.
		Integer soundId = soundIds.get(path);
		if (soundId == null) {
			try {
				// Only the asset branch can throw here, when openFd finds no such asset; a file
				// path goes to the pool unchecked.
				soundId = source.startsWith("/") ? soundPool.load(source, 1)
						: soundPool.load(context.getAssets().openFd(source), 1);
			} catch (IOException e) {
				Log.e(TAG, "cannot load " + path, e);
				// 0 is not cached, so the next call for this path tries the load again.
				return 0;
			}
			soundIds.put(path, soundId);
		}
		return soundId;
	}

	public int playEffect(String path, boolean isLoop) {
		// Loop -1 repeats until stopped and 0 plays once. Priority 1 and rate 1.0 are fixed, and
		// the current volume is used for both channels.
		int streamId = soundPool.play(preload(path, path), volume, volume, 1, isLoop ? -1 : 0, 1.0f);
		// A stream id of 0 means play failed, and it is not remembered.
		if (streamId != 0) {
			streamIds.add(streamId);
		}
		return streamId;
	}

	public void pauseEffect(int streamId) {
		soundPool.pause(streamId);
	}

	public void resumeEffect(int streamId) {
		soundPool.resume(streamId);
	}

	public void stopEffect(int streamId) {
		soundPool.stop(streamId);
		// valueOf makes remove drop the matching id rather than the element at that index.
		streamIds.remove(Integer.valueOf(streamId));
	}

	public void pauseAllEffects() {
		// Acts on every active stream of the pool, not only those in streamIds.
		soundPool.autoPause();
	}

	public void resumeAllEffects() {
		soundPool.autoResume();
	}

	public void stopAllEffects() {
		// Stops every remembered stream, including ones that already ended, then forgets them all.
		for (int streamId : streamIds) {
			soundPool.stop(streamId);
		}
		streamIds.clear();
	}

	public void unloadEffect(String path) {
		// The next play of this path loads it again and gets a new sound id.
		Integer soundId = soundIds.remove(path);
		if (soundId != null) {
			soundPool.unload(soundId);
		}
	}

	public float getEffectsVolume() {
		return volume;
	}

	public void setEffectsVolume(float volume) {
		this.volume = volume;
		// The new volume applies to later plays and to every remembered stream.
		for (int streamId : streamIds) {
			soundPool.setVolume(streamId, volume, volume);
		}
	}

	public void end() {
		soundPool.release();
		// The caches are cleared together with the pool, so no ids from the released pool remain.
		soundIds.clear();
		streamIds.clear();
	}
}
