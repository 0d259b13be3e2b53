/*
 * Stand-in for the Chartboost SDK's Chartboost. There is no ad network here: it keeps the delegate
 * and answers every interstitial request with didFailToLoadInterstitial; the other calls do
 * nothing.
 */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBOrientation;

public class Chartboost {

	private static final String DEFAULT_LOCATION = "Default";
	private static Chartboost instance = null;

	private ChartboostDelegate delegate = null;

	public static Chartboost sharedChartboost() {
		if (instance == null) {
			instance = new Chartboost();
		}
		return instance;
	}

	public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		this.delegate = delegate;
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void startSession() {
	}

	public void setOrientation(CBOrientation orientation) {
	}

	public void setIdentityTrackingDisabledOnThisDevice(boolean disabled) {
	}

	public void setIgnoreErrors(boolean ignoreErrors) {
	}

	public void cacheInterstitial(String location) {
	}

	public void showInterstitial() {
		if (delegate != null) {
			delegate.didFailToLoadInterstitial(DEFAULT_LOCATION);
		}
	}
}
