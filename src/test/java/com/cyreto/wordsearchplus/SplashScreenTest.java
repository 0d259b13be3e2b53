/*
 * Checks SplashScreen's launch and its daily notification. The launch schedules a repeating
 * day-long alarm aimed at AlarmReceiver. After a wait it starts SelectCategoryScreen and finishes.
 * That start comes from another thread, so TestSupport polls the main looper for it. Sending the
 * alarm must post a notification that shows one of five messages and reopens the splash.
 */
package com.cyreto.wordsearchplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyreto.wordsearchplus.ds.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * The launch and the daily notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void launchSchedulesTheDailyAlarmAndOpensTheCategories() throws Exception {
		final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		AlarmManager alarms = (AlarmManager) splash.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// The first trigger must be about a day ahead; the one-minute slack covers the time
		// between scheduling and this check.
		assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() + AlarmManager.INTERVAL_DAY - 60000);
		assertEquals(AlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		assertEquals(SelectCategoryScreen.class.getName(),
				TestSupport.waitForStart(splash).getComponent().getClassName());
		TestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return splash.isFinishing();
			}
		});

		// Left before its wait ends, by Back or a rotation, a splash opens nothing.
		ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class).setup();
		// A splash destroyed early must start nothing; the 2.5-second sleep gives its pending wait
		// time to end.
		left.pause().stop().destroy();
		Thread.sleep(2500);
		assertNull(shadowOf(left.get()).getNextStartedActivity());

		// A second start replaces the alarm instead of adding one.
		Robolectric.buildActivity(SplashScreen.class).setup();
		// Three splashes have now been set up in this test, yet only one alarm is listed.
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
	}

	@Test
	public void alarmBroadcastPostsTheNotification() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		AlarmManager alarms = (AlarmManager) splash.getSystemService(Context.ALARM_SERVICE);
		// Sending the PendingIntent and idling the looper delivers the broadcast to AlarmReceiver.
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(123456);
		// The text sits in RemoteViews, so it is inflated into a throwaway parent to be read; any
		// of the five messages passes.
		TextView message = (TextView) notification.contentView.apply(splash, new FrameLayout(splash))
				.findViewById(R.id.message_text);
		assertTrue(Arrays.asList(splash.getResources().getString(R.string.notification_message1),
				splash.getString(R.string.notification_message2), splash.getString(R.string.notification_message3),
				splash.getString(R.string.notification_message4), splash.getString(R.string.notification_message5))
				.contains(message.getText().toString()));
		assertEquals(SplashScreen.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
