package com.syrovio.app.Ui.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.Switches;
import unnamed.CodeTableDecoder;
import unnamed.AppUtils;
import com.syrovio.app.Ui.Activities.DecodeUtil;
import com.syrovio.app.Ui.Activities.ListAccessors;
import unnamed.StringTable;
import unnamed.PrefsEditor;
import androidx.core.content.ContextCompat;
import unnamed.ExitHandler;
import unnamed.CodeTableReader;

public class BaseActivity extends AppCompatActivity {

@Override
public void finish() {
super.finish();
handleExit(this,decodeString(CodeTableDecoder.decode(getCodeTable(),0,17,1323)));
}

@Override
public void onCreate(Bundle savedInstanceState)
{
super.onCreate(savedInstanceState);
// runtime permission request on API 33 and above
if (ListAccessors.sdkVersion()>=33){
String notificationPermission=CodeTableReader.decode(getCodeTable(),17,53,3074);
if(permissionStatus(this,decodeString(notificationPermission)) != PackageManager.PERMISSION_GRANTED){
CodeTableDecoder.requestPermissions(this, new String[]{decodeString(notificationPermission)}, 1);
}
}
applyLanguage(new PrefsEditor(this));
initFirebase(this);
FirebaseAnalytics mFirebaseAnalytics = getAnalytics(this);
setSessionTimeout(mFirebaseAnalytics,120000);
}

public static short[] getCodeTable(){
if (CodeTableDecoder.state()>0){
return null;
}
return codeTable;
}
private static final short[] codeTable=new short[]{1380,1346,1381,1379,1377,1407,1405,1386,1381,1385,1372,1305,1385,1306,1351,1353,1313,3150,3176,3122,3149,3147,3192,3159,3143,3151,3182,3122,3195,3140,3177,3152,3168,3155,3168,3142,3171,3139,3123,3186,3169,3168,3183,3130,3136,3144,3152,3181,3185,3140,3179,3126,3137,3149,3136,3159,3127,3142,3136,3147,3113,3141,3136,3159,3176,3136,3155,3135,3135,3080};
public static void applyLanguage(Object obj){ if (Switches.state()>=0){ AppUtils.applyLanguage((PrefsEditor) obj); } }

public static int permissionStatus(Object obj1, Object obj2){ return (ListAccessors.seed()>0) ? ContextCompat.checkSelfPermission((Context) obj1 ,(String) obj2) : 0; }

public static FirebaseAnalytics getAnalytics(Object obj){ return (DecodeUtil.hashSeed()>0) ? FirebaseAnalytics.getInstance((Context) obj ) : null; }

public static String decodeString(Object obj){ return (Switches.state()>0) ? StringTable.decode((String) obj) : null ; }

public static void handleExit(Object obj1,Object obj2){ if (ListAccessors.seed()>0) ExitHandler.handle((Activity) obj1, (String) obj2); }

public static void setSessionTimeout(Object obj,long millis){ if (DecodeUtil.hashSeed()>0) ((FirebaseAnalytics) obj).setSessionTimeoutDuration(millis); }

public static FirebaseApp initFirebase(Object obj){ return (ListAccessors.seed()>=0) ? FirebaseApp.initializeApp((Context) obj) : null ; }

}
