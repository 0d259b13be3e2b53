package com.cyreto.wordsearchplus.facebook.android;

import android.util.Log;

/**
 * Base of the screen's dialog listeners: logs an error or a cancel that a subclass does not handle.
 */
public abstract class BaseDialogListener implements Facebook.DialogListener {

	public void onFacebookError(FacebookError e) {
		Log.e("Facebook", "Dialog failed: " + e.getMessage());
	}

	public void onCancel() {
		Log.i("Facebook", "Dialog cancelled");
	}
}
