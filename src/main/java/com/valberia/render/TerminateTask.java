/*
 * Finishes GameActivity.instance when run, so that field must be set by then.
 */
package com.valberia.render;

final class TerminateTask implements Runnable {
	@Override
	public final void run() {
		GameActivity.instance.finish();
	}
}
