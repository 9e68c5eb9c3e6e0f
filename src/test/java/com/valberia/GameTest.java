/*
 * Subclasses use controller to drive the activity's lifecycle and activity to reach the running
 * game. stderr is swapped before the activity is built, so lines printed during startup are kept
 * too; the old stream is put back after each test. Helpers give the log messages of a tag, the
 * kept engine text, and a wait for the render thread.
 */
package com.valberia;

import static org.junit.Assert.assertTrue;

import com.valberia.render.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// starts the game as Android would, keeping what the engine stand-in writes to stderr, each line after its thread's name
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	private final PrintStream stderr = System.err;
	private final ByteArrayOutputStream engine = new ByteArrayOutputStream();
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void start() {
		// Autoflush is on. Only println(String) is overridden, so text written through other print
		// methods is kept without a thread name.
		System.setErr(new PrintStream(engine, true) {
			@Override
			public void println(String line) {
				super.println(Thread.currentThread().getName() + ": " + line);
				// The echo goes to the saved stream without the thread name.
				stderr.println(line);
			}
		});
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void restoreStderr() {
		System.setErr(stderr);
	}

	protected static String logs(String tag) {
		StringBuilder messages = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Messages are joined one per line, in log order.
			messages.append(item.msg).append('\n');
		}
		return messages.toString();
	}

	protected String engineReports() {
		return engine.toString();
	}

	protected void waitForRenderThread() throws InterruptedException {
		CountDownLatch latch = new CountDownLatch(1);
		// The latch counts down only when the render thread reaches this task, after everything
		// queued before it. The test fails if that takes over 10 seconds.
		activity.runOnRenderThread(latch::countDown);
		assertTrue(latch.await(10, TimeUnit.SECONDS));
	}
}
