/*
 * Stand-in for StartApp's StartAppAd. There is no ad network here, so its calls do nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
