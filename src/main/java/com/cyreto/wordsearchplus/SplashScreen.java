package com.cyreto.wordsearchplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyreto.wordsearchplus.ds.AlarmService;
import com.cyreto.wordsearchplus.util.CommonMethods;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

/**
 * Entry screen: shows the splash image, starts alarms and tracking, then opens
 * SelectCategoryScreen after splashTime ms and finishes itself so Back does not return here.
 */
public class SplashScreen extends Activity {

	private int splashTime = 2000;

	private static final String ApplicationID = "YOUR_APPLICATION_ID";
	private static final String DeveloperID = "YOUR_DEVELOPER_ID";

	private StartAppAd startAppAd = new StartAppAd(this);

	// Set in onDestroy, after Back or a rotation, so this screen's wait opens nothing.
	private volatile boolean destroyed = false;

	/* Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, DeveloperID, ApplicationID, true);

		RelativeLayout splash = new RelativeLayout(this);
		splash.setBackgroundResource(R.drawable.splash_screen);

		setSplashView(splash, 2000);

		AlarmService alarms = new AlarmService(this);
		alarms.startAlarm();

		new CommonMethods().startTracker(SplashScreen.this, "Splash Screen");
	}

	protected void setSplashView(View view, int SplashTime) {

		// Set before waitTime(), because the waiting thread reads this field when it starts
		// sleeping.
		this.splashTime = SplashTime;

		if (view != null)
			setContentView(view);

		waitTime();
	}

	private void waitTime() {
		// The wait runs off the UI thread. The finally block means an interrupted sleep still
		// moves on to the category screen, unless this screen has been destroyed.
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					sleep(splashTime);
				} catch (InterruptedException e) {
				} finally {
					if (!destroyed) {
						Intent i = new Intent(SplashScreen.this,
								SelectCategoryScreen.class);
						startActivity(i);
						SplashScreen.this.finish();
					}
				}
			}
		};
		splashThread.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	
	@Override
	protected void onStart() {
		super.onStart();

		new CommonMethods().reportStart(this, "Splash Screen");
	}

	@Override
	protected void onStop() {
		super.onStop();

		new CommonMethods().reportStop(this, "Splash Screen");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}
}
