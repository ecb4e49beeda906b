package com.syrovio.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.os.Build;

import bin.mt.signature.mogardfakra;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.cast.framework.CastContext;

import unnamed.AppStartup;
import unnamed.StringTable;

public class App extends mogardfakra {

public App() {
super(0);
}

@Override
public void onCreate()
{
super.onCreate();

String CHANNEL_ID = StringTable.decode("");;
NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
try {
notificationBuilder.setSmallIcon(R.drawable.ic_notification);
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
notificationBuilder.build();
}catch (Exception ignored){}

AppStartup.init(this);
CastContext.getSharedInstance(this);
}
}
