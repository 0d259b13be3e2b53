package com.cyreto.wordsearchplus.facebook.android;

import android.util.Log;

/**
 * Base of the screen's graph request listeners: logs an error that a subclass does not handle.
 */
public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {

	public void onFacebookError(FacebookError e) {
		Log.e("Facebook", "Request failed: " + e.getMessage());
	}
}
