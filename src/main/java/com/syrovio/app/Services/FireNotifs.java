package com.syrovio.app.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.syrovio.app.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.StringTable;

public class FireNotifs extends FirebaseMessagingService {
@Override
public final void onMessageReceived(RemoteMessage remoteMessage)
{
super.onMessageReceived(remoteMessage);
if (remoteMessage.getNotification() != null) {
String title = remoteMessage.getNotification().getTitle();
String content = remoteMessage.getNotification().getBody();
String CHANNEL_ID = StringTable.decode("");;
NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
try {
notificationBuilder.setSmallIcon(R.drawable.ic_notification);
notificationBuilder.setContentTitle(title);
notificationBuilder.setContentText(content);
notificationBuilder.setOnlyAlertOnce(true);
notificationBuilder.setOngoing(false);
notificationBuilder.setVibrate(new long[]{0, 200, 200, 100,0});
notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
notificationBuilder.setAutoCancel(true);
notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
}
NotificationManager notificationManager = getSystemService(NotificationManager.class);
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
CharSequence name = StringTable.decode("");
String desc = StringTable.decode("");
int imp = NotificationManager.IMPORTANCE_MAX;
NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, imp);
mChannel.setDescription(desc);
NotificationManager notificationManager1 = getSystemService(NotificationManager.class);
notificationManager1.createNotificationChannel(mChannel);
}
notificationManager.notify(1, notificationBuilder.build());
}catch (Exception e){e.printStackTrace();}
}
}

}
