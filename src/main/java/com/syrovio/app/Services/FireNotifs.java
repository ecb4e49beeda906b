package com.syrovio.app.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.os.Build;

import com.syrovio.app.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.StringTable;
import unnamed.NotificationBuilder;

public class FireNotifs extends FirebaseMessagingService {
@Override
public final void onMessageReceived(RemoteMessage remoteMessage)
{
super.onMessageReceived(remoteMessage);
if (remoteMessage.getNotification() != null) {
String title = remoteMessage.getNotification().getTitle();
String content = remoteMessage.getNotification().getBody();
String CHANNEL_ID = StringTable.decode("");;
NotificationBuilder notificationBuilder = new NotificationBuilder(this, CHANNEL_ID);
Notification notification = notificationBuilder.notification;
try {
notification.icon =R.drawable.ic_notification;
notificationBuilder.contentTitle = NotificationBuilder.limitLength(title);
notificationBuilder.contentText = NotificationBuilder.limitLength(content);
notificationBuilder.setFlag(8, true);
notificationBuilder.setFlag(2, false);
notification.vibrate = new long[]{0, 200, 200, 100,0};
notificationBuilder.setDefaults(-1);
notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
notificationBuilder.setFlag(16, true);
notificationBuilder.visibility=1;
if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
notificationBuilder.priority=2;
}
NotificationManager notificationManager = (NotificationManager)  getSystemService(StringTable.decode(""));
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
