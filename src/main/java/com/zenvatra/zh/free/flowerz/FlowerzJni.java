/*
 * Helpers that work through Flowerz._sharedActivity, so each needs Flowerz.onCreate to have run
 * first. Two of them open a web page in a viewer activity, and two read the default display size
 * in pixels. Flowerz calls nativeHandleForeground from onResume and nativeHandleBackground from
 * onPause.
 */
package com.zenvatra.zh.free.flowerz;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Locale;

public class FlowerzJni {

	public static void moreGame() {
		Log.d("flowerz", "moreGame()");

		Configuration config = Flowerz._sharedActivity.getResources().getConfiguration();
		Locale loc = config.locale;
		String language = loc.getLanguage();

		// The locale's language code is appended with no separator; for "en" the URI is the
		// colormeurl string followed directly by "en".
		Uri uri = Uri.parse(Flowerz._sharedActivity.getString(R.string.colormeurl)
				+ language);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		Flowerz._sharedActivity.startActivity(it);

		Log.d("flowerz", "~moreGame()");
	}

	public static void getFullVersion() {
		Log.d("flowerz", "getFullVersion()");
		Uri uri = Uri.parse(Flowerz._sharedActivity.getString(R.string.flowerzurl));
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		Flowerz._sharedActivity.startActivity(it);
		Log.d("flowerz", "getFullVersion()");
	}
	
	public int getWinWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		Flowerz._sharedActivity.getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		
		return dm.widthPixels;
	}
	
	public int getWinHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		Flowerz._sharedActivity.getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		
		return dm.heightPixels;
	}

	// 进出后台时通知原生层
	public native void nativeHandleForeground();

	public native void nativeHandleBackground();
}
