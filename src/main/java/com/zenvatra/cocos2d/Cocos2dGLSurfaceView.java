package com.zenvatra.cocos2d;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * View that forwards touch and back-key input to the renderer. Every forwarded call is queued with
 * queueEvent, so it runs on the GL thread and not on the UI thread.
 */
public class Cocos2dGLSurfaceView extends GLSurfaceView {
	/**
	 * The activity sets this on pause and clears it on resume. The renderer reads it and clears it
	 * after the next frame.
	 */
	volatile boolean m_NeedPause = false;
	public Cocos2dRenderer mRenderer;

	public Cocos2dGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setFocusableInTouchMode(true);

		requestFocus();
		requestFocusFromTouch();

		mRenderer = new Cocos2dRenderer(this);
		setRenderer(mRenderer);
		
		//获取系统SDK版本号并传给C
		mRenderer.nativeSetSdkVer(Build.VERSION.SDK_INT);
	}

	@Override
	public boolean onTouchEvent(MotionEvent pMotionEvent) {
		boolean isActionDone = false;
		// Coordinates are copied into finals because the runnables run later on the GL thread.
		// Only the first pointer's position is sent.
		final float x = pMotionEvent.getX();
		final float y = pMotionEvent.getY();

		switch (pMotionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.touchesBegin(x, y);
				}
			});
			isActionDone = true;
			break;
		case MotionEvent.ACTION_MOVE:
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.touchesMove(x, y);
				}
			});
			isActionDone = true;
			break;
		case MotionEvent.ACTION_CANCEL:
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.touchesCancel(x, y);
				}
			});
			isActionDone = true;
			break;
		case MotionEvent.ACTION_UP:
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.touchesEnd(x, y);
				}
			});
			isActionDone = true;
			break;
		}

		return isActionDone;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isActionDone = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.backKeyDown();
				}
			});
			isActionDone = true;
			break;
		}

		// Keys other than back fall through to the default handling.
		if (!isActionDone)
			isActionDone = super.onKeyDown(keyCode, event);

		return isActionDone;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean isActionDone = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.backKeyUp();
				}
			});
			isActionDone = true;
			break;
		}

		if (!isActionDone)
			isActionDone = super.onKeyUp(keyCode, event);

		return isActionDone;
	}
	
	public boolean getNeedPause() {
		return m_NeedPause;
	}
	
	public void setNeedPause(boolean bPause) {
		m_NeedPause = bPause;
	}

	/**
	 * Called from the renderer's onDrawFrame on the GL thread after a frame has been drawn. onPause
	 * waits for the GL thread to pause, so it is posted to the UI thread.
	 */
	public void pause() {
		post(new Runnable() {
			public void run() {
				onPause();
			}
		});
	}
}
