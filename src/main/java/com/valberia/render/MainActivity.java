/*
 * Loads the native "game" library when the class loads, before any native call. It then shows a
 * GameGLSurfaceView and hands both the view and the package name to GameActivity.
 */
package com.valberia.render;

import android.os.Bundle;

public class MainActivity extends GameActivity {
	static {
		System.loadLibrary("game");
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameGLSurfaceView view = new GameGLSurfaceView(this);
		setContentView(view);
		setGLView(view);
		setPackageName(getApplication().getPackageName());
	}
}
