/*
 * Connects GLSurfaceView's render callbacks and queued input to static native entry points. The GL
 * thread calls onSurfaceCreated once and onDrawFrame every frame, and the view's queueEvent
 * runnables run on that same thread. So every native call here shares one thread, except
 * nativeSetSdkVer, which the view's constructor calls on the UI thread.
 */
package com.zenvatra.cocos2d;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dRenderer implements GLSurfaceView.Renderer {
	private Cocos2dGLSurfaceView mGLView;
	
	public Cocos2dRenderer(Cocos2dGLSurfaceView view) {
		mGLView = view;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The screen size comes from Cocos2dActivity's static fields, not from the surface, and
		// onSurfaceChanged ignores w and h.
		nativeInit(Cocos2dActivity.screenWidth, Cocos2dActivity.screenHeight);
	}

	public void onSurfaceChanged(GL10 gl, int w, int h) {
	}

	public void onDrawFrame(GL10 gl) {
		nativeRender();		
		
		// Textures are freed here on the GL thread before the view's onPause is posted to the UI
		// thread. Clearing the flag means each pause request runs this only once.
		if (mGLView.getNeedPause()) {
			nativeDisposedTextures();
			mGLView.pause();
			mGLView.setNeedPause(false);
		}
	}

	public void touchesBegin(float x, float y) {
		nativeTouchesBegin(x, y);
	}

	public void touchesEnd(float x, float y) {
		nativeTouchesEnd(x, y);
	}

	public void touchesMove(float x, float y) {
		nativeTouchesMove(x, y);
	}

	public void touchesCancel(float x, float y) {
		nativeTouchesCancel(x, y);
	}
	
	public void backKeyDown() {
		nativeBackKeyDown();
	}
	
	public void backKeyUp() {
		nativeBackKeyUp();
	}

	private static native void nativeInit(int w, int h);

	private static native void nativeRender();

	private static native void nativeTouchesBegin(float x, float y);

	private static native void nativeTouchesEnd(float x, float y);

	private static native void nativeTouchesMove(float x, float y);

	private static native void nativeTouchesCancel(float x, float y);
	
	private static native void nativeBackKeyDown();
	
	private static native void nativeBackKeyUp();
	
	public native void nativeSetSdkVer(int nSdkVer);
	
	private static native void nativeDisposedTextures();
}
