package com.zenvatra.zh.free.flowerz;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zenvatra.cocos2d.Cocos2dGLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The start: plays the host's part. Android starts the launcher activity, the GL thread creates
 * the surface and draws frames, a player taps the view and presses back, and the game is paused
 * and resumed. Every log line, the engine stand-in's included, goes to the console.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowerzStart {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<Flowerz> controller = Robolectric.buildActivity(Flowerz.class).setup();
		Cocos2dGLSurfaceView view = controller.get().mGLView;

		// The test drives the renderer itself, so the GL and config arguments are null. Creating
		// the surface passes the recorded screen size to nativeInit.
		view.mRenderer.onSurfaceCreated(null, null);
		for (int i = 0; i < 3; i++)
			view.mRenderer.onDrawFrame(null);

		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 200, 0));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Touches and back-key presses are only queued to the GL thread. Queuing a marker after
		// them and waiting for it ensures they reached the engine before pausing. The await result
		// is ignored, so a stalled thread only adds five seconds.
		CountDownLatch glThreadDone = new CountDownLatch(1);
		view.queueEvent(glThreadDone::countDown);
		glThreadDone.await(5, TimeUnit.SECONDS);

		// After a pause, the next frame disposes the textures.
		controller.pause();
		view.mRenderer.onDrawFrame(null);
		controller.resume();
		view.mRenderer.onDrawFrame(null);
	}
}
