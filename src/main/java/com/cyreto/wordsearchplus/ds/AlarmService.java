package com.cyreto.wordsearchplus.ds;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules the daily broadcast that AlarmReceiver turns into a notification.
 */
public class AlarmService {

	private Context context;
	private PendingIntent mAlarmSender;

	public AlarmService(Context context) {
		this.context = context;
		// Request code 0 with no flags gives the same pending intent at every start, so the
		// alarm set below replaces the earlier one instead of adding another.
		mAlarmSender = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
	}

	/**
	 * The first alarm goes off a day from now, then once a day.
	 */
	public void startAlarm() {
		long firstTime = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, AlarmManager.INTERVAL_DAY, mAlarmSender);
	}
}
