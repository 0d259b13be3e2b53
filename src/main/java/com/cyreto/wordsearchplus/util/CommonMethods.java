/*
 * Sends Google Analytics hits for an activity. Screen views and click events go through the
 * application's tracker, which needs the Application object to be an Analytics instance.
 * reportStart and reportStop forward activity start and stop to the GoogleAnalytics singleton.
 * Only startTracker catches failures.
 */
package com.cyreto.wordsearchplus.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class CommonMethods {

	public void startTracker(Activity activity, String trackerName){
		try {
			// The cast throws ClassCastException when the Application is not Analytics, and the
			// catch below turns that, or any send failure, into a log entry.
			Tracker t = ((Analytics) activity.getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
			t.enableAdvertisingIdCollection(true);
			t.setScreenName(trackerName);
			t.send(new HitBuilders.AppViewBuilder().build());
			Log.e("Analytics", "Tracker started!!!");
		} catch (Exception e) {
			Log.e("Analytics Error in "+trackerName, "Error "+e.getMessage());
		}
	}

	public void reportStart(Activity activity, String trackerName){
		Log.e("Analytics", "Tracker Report "+trackerName+" started!!!");
		GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
	}

	public void reportStop(Activity activity, String trackerName){
		Log.e("Analytics", "Tracker Report "+trackerName+" stopped!!!");
		GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
	}
	public void trackClick(Activity activity, String category, String action, String label) {
		// There is no catch here, so a failed cast or send propagates to the caller.
		Tracker t = ((Analytics) activity.getApplication()).getTracker(Analytics.TrackerName.APP_TRACKER);
		t.send(new HitBuilders.EventBuilder()
		.setCategory(category)
		.setAction(action)
		.setLabel(label)
		.build());
	}
}
