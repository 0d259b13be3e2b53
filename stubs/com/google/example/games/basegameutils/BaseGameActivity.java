/*
 * Stand-in for the games sample's BaseGameActivity. There is no Play games sign-in here: signing in
 * is asked for by the user and always succeeds, and is remembered in preferences until signOut, so
 * that onStart signs in again silently; otherwise onStart reports onSignInFailed.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {

	private static final String PREFERENCES = "BaseGameActivity";
	private static final String SIGNED_IN = "signedIn";

	private final GoogleApiClient mApiClient = new GoogleApiClient();
	private boolean mDebugLog = false;
	private String mDebugTag = "BaseGameActivity";

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	protected void enableDebugLog(boolean enabled, String tag) {
		mDebugLog = enabled;
		mDebugTag = tag;
	}

	protected GoogleApiClient getApiClient() {
		return mApiClient;
	}

	public void beginUserInitiatedSignIn() {
		setSignedIn(true);
		onSignInSucceeded();
	}

	public void signOut() {
		setSignedIn(false);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(SIGNED_IN, false)) {
			onSignInSucceeded();
		} else {
			onSignInFailed();
		}
	}

	private void setSignedIn(boolean signedIn) {
		if (mDebugLog) {
			Log.d(mDebugTag, signedIn ? "signed in" : "signed out");
		}
		getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(SIGNED_IN, signedIn).commit();
	}
}
