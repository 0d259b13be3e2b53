/*
 * Posts a notification whenever the broadcast arrives. onReceive hands straight to
 * sendNotification, which builds a notification with a custom layout. Its text is one of five
 * string resources picked at random, and tapping it opens SplashScreen.
 */
package com.cyreto.wordsearchplus.ds;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.cyreto.wordsearchplus.R;
import com.cyreto.wordsearchplus.SplashScreen;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
    public void onReceive(Context context, Intent intent) {		
    	sendNotification(context);
    }
	
	private void sendNotification(Context context) {
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// Timestamp attached to the notification, taken at the moment the broadcast is handled.
		long when = System.currentTimeMillis();
		Intent notificationIntent = new Intent(context, SplashScreen.class);
		// Wraps the launch of SplashScreen so the notification can start it later, using request
		// code 0 and no flags.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		Notification notification = new Notification(R.drawable.app_icon, context.getString(R.string.app_name),when);
		// FLAG_AUTO_CANCEL makes the notification disappear once the user taps it.
		notification.flags=Notification.FLAG_AUTO_CANCEL;
		
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
		contentView.setTextViewText(R.id.message_text, getRandomText(context));
		contentView.setTextColor(R.id.message_text, Color.YELLOW);
		
		notification.contentView = contentView;
		notification.contentIntent = contentIntent;
		
		// Because the ID is fixed, each new notification replaces the one already shown instead of
		// stacking beside it.
		final int NOTIFICATION_ID = 123456;
		mNotificationManager.notify(NOTIFICATION_ID, notification);
	}
	
	private String getRandomText(Context context){
		String notif_mesg="";
		
		Random rn = new Random();
		// nextInt(5) yields 0 to 4, so every draw matches one case and the empty initial string is
		// never returned.
		int index = rn.nextInt(5);
		
		switch (index) {
		case 0:
			notif_mesg=context.getString(R.string.notification_message1);
			break;
		case 1:
			notif_mesg=context.getString(R.string.notification_message2);
			break;
		case 2:
			notif_mesg=context.getString(R.string.notification_message3);
			break;
		case 3:
			notif_mesg=context.getString(R.string.notification_message4);
			break;	
		case 4:
			notif_mesg=context.getString(R.string.notification_message5);
			break;
			
		}
		
		return notif_mesg;
	}

}
