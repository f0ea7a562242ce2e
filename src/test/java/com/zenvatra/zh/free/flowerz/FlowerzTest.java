package com.zenvatra.zh.free.flowerz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.os.Message;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.adwhirl.AdWhirlLayout;
import com.zenvatra.cocos2d.Cocos2dActivity;
import com.zenvatra.cocos2d.Cocos2dGLSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * At mdpi one dp is one pixel, so the display is 480 by 800 pixels, the size the screen and window
 * tests expect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class FlowerzTest {
	private ActivityController<Flowerz> controller;
	private Flowerz activity;
	private Cocos2dGLSurfaceView view;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so the timer, banner and
		// engine SDK call already exist when a test begins.
		controller = Robolectric.buildActivity(Flowerz.class).setup();
		activity = controller.get();
		view = activity.mGLView;
	}

	/** The engine stand-in's calls whose names start with the prefix, in order. */
	private List<String> engineCalls(String prefix) {
		// Items come back in logging order, so earlier calls in the same test, such as
		// nativeSetSdkVer from launch, are included unless the prefix filters them out.
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("engine"))
			if (item.msg.startsWith(prefix))
				calls.add(item.msg);
		return calls;
	}

	/** Waits until the GL thread has run everything queued before this call. */
	private void runGlThread() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// queueEvent runs tasks in order, so the count-down runs only after every event queued
		// before it; a wait past 5 seconds returns false and fails the assertion.
		view.queueEvent(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	@Test
	public void launchShowsTheGlViewAndTheBannerAndStartsTheTimer() throws Exception {
		assertTrue(activity.getFilesDir().exists());
		assertSame(activity, Flowerz._sharedActivity);
		assertSame(view, activity.findViewById(R.id.myview));
		LinearLayout layout = activity.findViewById(R.id.layout_main);
		assertTrue(layout.getChildAt(0) instanceof AdWhirlLayout);
		assertEquals(List.of("nativeSetSdkVer " + Build.VERSION.SDK_INT), engineCalls("nativeSetSdkVer"));

		// The timer's message 1 may be posted from another thread, so this polls in 50 ms steps
		// for up to 5 seconds instead of checking once.
		long end = System.currentTimeMillis() + 5000;
		while (!activity.m_Handle.hasMessages(1) && System.currentTimeMillis() < end)
			Thread.sleep(50);
		assertTrue(activity.m_Handle.hasMessages(1));
	}

	@Test
	public void surfaceCreatedInitsTheEngineWithTheScreenSizeAndEachFrameRenders() {
		assertEquals(480, Cocos2dActivity.screenWidth);
		assertEquals(800, Cocos2dActivity.screenHeight);
		view.mRenderer.onSurfaceCreated(null, null);
		view.mRenderer.onDrawFrame(null);
		view.mRenderer.onDrawFrame(null);
		assertEquals(List.of("nativeInit 480 800"), engineCalls("nativeInit"));
		assertEquals(List.of("nativeRender", "nativeRender"), engineCalls("nativeRender"));
	}

	@Test
	public void touchesReachTheEngineOnlyOnTheGlThread() throws Exception {
		// The first queued task blocks the GL thread, so the dispatched touches stay queued and
		// the empty log shows none reach the engine on the calling thread.
		CountDownLatch glThreadHeld = new CountDownLatch(1);
		view.queueEvent(() -> {
			try {
				glThreadHeld.await();
			} catch (InterruptedException e) {
			}
		});
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP,
				MotionEvent.ACTION_CANCEL };
		// Coordinates 10 + i and 20 + i tie each engine call to its action; the move at i = 1 must
		// log 11.0 21.0.
		for (int i = 0; i < actions.length; i++)
			assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 10 + i, 20 + i, 0)));
		// ACTION_OUTSIDE is not consumed and adds no engine call.
		assertFalse(view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 1, 2, 0)));
		assertEquals(List.of(), engineCalls("nativeTouches"));

		glThreadHeld.countDown();
		runGlThread();
		assertEquals(List.of("nativeTouchesBegin 10.0 20.0", "nativeTouchesMove 11.0 21.0",
				"nativeTouchesEnd 12.0 22.0", "nativeTouchesCancel 13.0 23.0"), engineCalls("nativeTouches"));
	}

	@Test
	public void backKeyReachesTheEngineAndOtherKeysGoToTheDefaultHandling() throws Exception {
		assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		// The A key is not consumed in either direction, and only the two back-key calls appear in
		// the log.
		assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
		runGlThread();
		assertEquals(List.of("nativeBackKeyDown", "nativeBackKeyUp"), engineCalls("nativeBack"));
	}

	@Test
	public void pauseDisposesTexturesAfterTheNextFrameOnceAndResumeReturnsToTheForeground() {
		view.mRenderer.onDrawFrame(null);
		assertEquals(List.of(), engineCalls("nativeDisposedTextures"));

		controller.pause();
		assertTrue(view.getNeedPause());
		view.mRenderer.onDrawFrame(null);
		view.mRenderer.onDrawFrame(null);
		assertFalse(view.getNeedPause());
		controller.resume();
		// The last six calls expected are: a render before pause, the background call from pause,
		// the next frame followed by texture disposal, a second frame with no disposal, then the
		// foreground call from resume.
		List<String> calls = engineCalls("native");
		assertEquals(List.of("nativeRender", "nativeHandleBackground", "nativeRender", "nativeDisposedTextures",
				"nativeRender", "nativeHandleForeground"), calls.subList(calls.size() - 6, calls.size()));
	}

	@Test
	public void destroyKillsTheProcess() {
		controller.destroy();
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void bannerHidesAtTheTenthCountShowsAtTheFifteenthAndTheCycleRestarts() {
		View banner = ((LinearLayout) activity.findViewById(R.id.layout_main)).getChildAt(0);
		// handleMessage is called directly, one tick per call; the banner is hidden from the 11th
		// through the 15th tick, visible again at the 16th, and hidden again at the 26th, fifteen
		// ticks after the first hide.
		for (int tick = 1; tick <= 26; tick++) {
			activity.m_Handle.handleMessage(Message.obtain(null, 1));
			boolean hidden = (tick >= 11 && tick < 16) || tick == 26;
			assertEquals("tick " + tick, hidden ? View.INVISIBLE : View.VISIBLE, banner.getVisibility());
		}
	}

	@Test
	@Config(qualifiers = "+zh")
	public void moreGameOpensColormeUrlWithTheLanguageCode() {
		// The "+zh" qualifier sets the locale language, which moreGame appends to the URL.
		FlowerzJni.moreGame();
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals(activity.getString(R.string.colormeurl) + "zh", it.getDataString());
	}

	@Test
	public void fullVersionOpensFlowerzUrl() {
		FlowerzJni.getFullVersion();
		Intent it = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, it.getAction());
		assertEquals(activity.getString(R.string.flowerzurl), it.getDataString());
	}

	@Test
	public void winSizeIsTheDisplaySizeInPixels() {
		assertEquals(480, activity.m_FlowerzJni.getWinWidth());
		assertEquals(800, activity.m_FlowerzJni.getWinHeight());
	}

	@Test
	public void soundEffectsShareOnePoolPlayAtMasterVolumeAndHoldFiftySounds() {
		// Clearing the static makes newSingleton build a new manager and pool; the second call
		// must return that same instance.
		SoundManager._singleton = null;
		SoundManager sounds = SoundManager.newSingleton();
		assertSame(sounds, SoundManager.newSingleton());
		sounds.setMasterVolume(0.5f);
		SoundStream stream = sounds.loadSoundStream(7);
		stream.play();
		// The shadow pool records each play per resource id, here resource 7 at the master volume
		// on both channels.
		ShadowSoundPool.Playback played = shadowOf(sounds.getSoundPool()).getResourcePlaybacks(7).get(0);
		assertEquals(0.5f, played.leftVolume, 0f);
		assertEquals(0.5f, played.rightVolume, 0f);
		sounds.pauseAll();
		sounds.resumeAll();

		// With fewer than 5 sounds loaded, destroy still releases the pool (its player state 0).
		SoundPool pool = sounds.getSoundPool();
		sounds.destroy();
		assertNull(sounds.getSoundPool());
		assertEquals(0, (int) ReflectionHelpers.getField(pool, "mState"));

		// The next start gets a new manager with its own pool.
		sounds = SoundManager.newSingleton();
		sounds.loadSoundStream(7).play();
		// One sound is already loaded, so MAX_SOUNDS - 1 more fill the pool, and the next load
		// returns null.
		for (int i = 1; i < SoundManager.MAX_SOUNDS; i++)
			assertNotNull(sounds.loadSoundStream(7));
		assertNull(sounds.loadSoundStream(7));
	}
}
