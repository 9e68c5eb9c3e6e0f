/*
 * Keeps one process-wide Context in a static field; each setContext call replaces it.
 */
package com.valberia.render;

import android.content.Context;

public class GameBitmap {
	// the context the native engine's bitmap routines draw with
	private static Context context;

	public static void setContext(Context context) {
		GameBitmap.context = context;
	}
}
