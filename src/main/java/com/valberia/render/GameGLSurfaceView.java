/*
 * GL surface view that is its own renderer, so the engine runs on the GL thread. Each surface size
 * change calls nativeInit with the new width and height, and each frame calls nativeRender.
 * onSurfaceCreated is empty, so native setup waits for the first size.
 */
package com.valberia.render;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

	public GameGLSurfaceView(Context context) {
		super(context);
		setRenderer(this);
		setFocusableInTouchMode(true);
	}

	private static native void nativeInit(int width, int height);

	private static native void nativeRender();

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		nativeInit(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		nativeRender();
	}
}
