package com.zenvatra.engine;

import android.util.Log;

import com.zenvatra.cocos2d.Cocos2dRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native engine (libraries cocos2d and flowerz), which is not in the project.
 * Robolectric calls it in place of Cocos2dRenderer's native methods; each one logs its call and
 * arguments under the tag "engine" and does nothing else.
 */
@Implements(Cocos2dRenderer.class)
public class ShadowCocos2dRenderer {
	public static final String TAG = "engine";

	@Implementation
	protected static void nativeInit(int w, int h) {
		Log.d(TAG, "nativeInit " + w + " " + h);
	}

	@Implementation
	protected static void nativeRender() {
		Log.d(TAG, "nativeRender");
	}

	@Implementation
	protected static void nativeTouchesBegin(float x, float y) {
		Log.d(TAG, "nativeTouchesBegin " + x + " " + y);
	}

	@Implementation
	protected static void nativeTouchesEnd(float x, float y) {
		Log.d(TAG, "nativeTouchesEnd " + x + " " + y);
	}

	@Implementation
	protected static void nativeTouchesMove(float x, float y) {
		Log.d(TAG, "nativeTouchesMove " + x + " " + y);
	}

	@Implementation
	protected static void nativeTouchesCancel(float x, float y) {
		Log.d(TAG, "nativeTouchesCancel " + x + " " + y);
	}

	@Implementation
	protected static void nativeBackKeyDown() {
		Log.d(TAG, "nativeBackKeyDown");
	}

	@Implementation
	protected static void nativeBackKeyUp() {
		Log.d(TAG, "nativeBackKeyUp");
	}

	@Implementation
	protected void nativeSetSdkVer(int nSdkVer) {
		Log.d(TAG, "nativeSetSdkVer " + nSdkVer);
	}

	@Implementation
	protected static void nativeDisposedTextures() {
		Log.d(TAG, "nativeDisposedTextures");
	}
}
