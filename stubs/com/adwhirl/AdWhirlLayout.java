package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the AdWhirl ad banner, which is not rebuilt here: an empty view built from the
 * activity and the app key. It fetches and shows no ads and uses no network.
 */
public class AdWhirlLayout extends RelativeLayout {
	/**
	 * The key is ignored here, while AdWhirl itself uses it to fetch its ad settings.
	 */
	public AdWhirlLayout(Activity context, String keyAdWhirl) {
		super(context);
	}
}
