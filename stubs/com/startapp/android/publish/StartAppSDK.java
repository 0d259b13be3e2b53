/*
 * Stand-in for StartApp's StartAppSDK. There is no ad network here, so init does nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String applicationId, boolean returnAds) {
	}
}
