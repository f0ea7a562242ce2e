package com.zenvatra.engine;

import android.util.Log;

import com.zenvatra.zh.free.flowerz.FlowerzJni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native engine's side of FlowerzJni: Robolectric calls it in place of the
 * native methods, and each one logs its call under the tag "engine" and does nothing else.
 */
@Implements(FlowerzJni.class)
public class ShadowFlowerzJni {
	@Implementation
	protected void nativeHandleForeground() {
		Log.d(ShadowCocos2dRenderer.TAG, "nativeHandleForeground");
	}

	@Implementation
	protected void nativeHandleBackground() {
		Log.d(ShadowCocos2dRenderer.TAG, "nativeHandleBackground");
	}
}
