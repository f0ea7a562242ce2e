package com.zenvatra.cocos2d;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Base activity of the game. onCreate records the display size that Cocos2dRenderer hands to
 * the engine when the surface is created.
 */
public class Cocos2dActivity extends Activity {
	public static int screenWidth;
	public static int screenHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Pixel size of the default display. With FlowerzTest's w480dp-h800dp-mdpi qualifiers this
		// is 480 by 800.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}
}
