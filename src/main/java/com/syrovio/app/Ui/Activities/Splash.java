package com.syrovio.app.Ui.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syrovio.app.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.ViewAccessors;
import unnamed.ActivityAccessors;
import unnamed.AppUtils;
import unnamed.StringTable;
import unnamed.DefaultsProvider;
import unnamed.PrefsEditor;
import unnamed.SplashHelper;
import unnamed.NavigationCallback;
import unnamed.ActivityHelper;
import unnamed.NavigationHelper;
import unnamed.StringAccessors;
import unnamed.StartupCallback;
import unnamed.StartupTask;
import unnamed.DialogUtils;
import com.syrovio.app.Ui.Activities.ListAccessors;
import com.syrovio.app.Ui.Activities.DecodeUtil;

public class Splash extends BaseActivity {

    public TextView titleText;
    public ImageView logoView;
    public View loadingView;

    private static final short[] encodedData = new short[] {2962, 2957, 2960, 2972, 2953, 2979, 2956, 3004, 3027, 1077, 1086, 1037, 1059, 1066, 1070, 1102, 1027, 1076, 1067, 1059, 1027, 1078, 1087,
            1068, 1068, 1069, 1035, 1048, 1079, 1080, 1083, 1095, 1095, 1136, 1909, 1862, 1909, 1913, 1906, 1883, 1793, 1793, 1846, 1424, 1438, 1453, 1436, 1427, 1440, 1449, 1443, 1429, 1458, 1461, 1514, 1436, 1463, 1462, 1411,
            1416, 1517, 1468, 1435, 1438, 1436, 1442, 1416, 1427, 1423, 1449, 1460, 1437, 1417, 1435, 1435, 1488, 2225, 2228, 2191, 2208, 2210, 2229, 2230, 1398, 1385, 1404, 1399, 1404, 1405, 1350, 1402, 1398, 1388, 1399, 1389,
            3108, 3115, 3105, 3127, 3114, 3116, 3105, 3179, 3116, 3115, 3121, 3104, 3115, 3121, 3179, 3108, 3110, 3121, 3116, 3114, 3115, 3179, 3091, 3084, 3072, 3090, 1787, 1767, 1767, 1763, 1760, 1705, 1724, 1724, 1788, 1790,
            1780, 1698, 1699, 1725, 1776, 1788, 1790, 1724, 1703, 1724, 1698, 1698, 1699, 1696, 1707, 1697, 1703, 1702};

    public Splash() {
        new Handler(ActivityAccessors.mainLooper());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initActivity(this);

        // Resource ids are assembled at runtime from constant parts.
        StringAccessors.setContentView(this,
                0x7f0d2e19 ^ 0x673 ^ 0x2322 ^ 0x133a ^ idOffset(ListAccessors.layoutIdKey())
                ^ idOffset(ListAccessors.commonIdKey()));

        applyEdgeToEdgeIfEnabled(ListAccessors.findViewById(this,
                0x7f0a27f0 ^ 0x25aa ^ idOffset(ListAccessors.rootIdKey()) ^ idOffset(ListAccessors.rootIdSalt())),
                this, new int[]{R.color.colorBody});

        logoView = (ImageView) ListAccessors.findViewById(this,
                0x7f0a6c48 ^ 0xaef ^ 0x1433 ^ idOffset(ActivityAccessors.logoIdKey())
                ^ idOffset(ActivityAccessors.logoIdSalt()));
        titleText = (TextView) ListAccessors.findViewById(this,
                0x7f103747 ^ 0x219d ^ 0x1510 ^ 0x1897 ^ idOffset(ListAccessors.titleIdKey())
                ^ idOffset(ListAccessors.titleIdSalt()));
        loadingView = ListAccessors.findViewById(this,
                0x7f0a497e ^ 0x145d ^ 0x20f4 ^ 0x295 ^ idOffset(StringAccessors.loadingIdKey())
                ^ idOffset(ActivityAccessors.loadingIdSalt()));
        RelativeLayout adContainer = (RelativeLayout) ListAccessors.findViewById(this,
                0x7f0aceef ^ 0x1b6a ^ 0x83f ^ idOffset(ListAccessors.adContainerIdKey()));
        ImageView forceUpdate = (ImageView) ListAccessors.findViewById(this,
                0x7f109149 ^ 0x1f35 ^ 0x24db ^ idOffset(ListAccessors.commonIdKey()));
        ImageView optionalUpdate = (ImageView) ListAccessors.findViewById(this,
                0x7f10ac29 ^ 0x1b70 ^ idOffset(ListAccessors.optionalUpdateIdKey()));

        PrefsEditor prefsEditor = new PrefsEditor(this);

        ImageView optionalLogo = ActivityAccessors.getLogoView(this);
        TextView titleTextOptional = ViewAccessors.getTitleText(this);
        View optionalLoading = ActivityAccessors.getLoadingView(this);

        ActivityAccessors.setVisibility(adContainer, View.GONE);
        ViewAccessors.setVisibility(forceUpdate, View.VISIBLE);
        ViewAccessors.setVisibility(optionalUpdate, View.GONE);

        if (getBooleanPref(prefsEditor, decodeString(ListAccessors.decodeRange(getEncodedData(), 0, 9, 3033)), false)) {
            ActivityAccessors.setVisibility(adContainer, View.VISIBLE);
            ViewAccessors.setVisibility(forceUpdate, View.GONE);
            ViewAccessors.setVisibility(optionalUpdate, View.GONE);

            showSplashViews(optionalLogo, titleTextOptional, optionalLoading);
        }

        if (getBooleanPref(prefsEditor, decodeString(StringAccessors.decodeRange(getEncodedData(), 9, 25, 1146)), false)) {
            ViewAccessors.setVisibility(optionalUpdate, View.VISIBLE);
            ActivityAccessors.setVisibility(adContainer, View.GONE);
            ViewAccessors.setVisibility(forceUpdate, View.GONE);
            showSplashViews(optionalLogo, titleTextOptional, optionalLoading);
        }

        setupDefaults(this);
        hideSplashHelper(prefsEditor);

        int configVersion = getIntPref(prefsEditor, decodeString(ListAccessors.decodeRange(getEncodedData(), 34, 9, 1852)), -1);

        if (configVersion != -1) {
            navigate(this, new StartupTask(prefsEditor, this, forceUpdate, adContainer, 0));
        } else {
            showDialog(this, prefsEditor, false, new StartupCallback(this, prefsEditor, forceUpdate, adContainer));
        }

        subscribeToTopic(getMessaging(), decodeString(StringAccessors.decodeRange(getEncodedData(), 43, 33, 1498)));

        String KEY = StringAccessors.decodeRange(getEncodedData(), 76, 7, 2256);
        SharedPreferences prefs = ViewAccessors.getSharedPreferences(this, KEY, Activity.MODE_PRIVATE);

        String KEY_COUNTER = ListAccessors.decodeRange(getEncodedData(), 83, 12, 1305);
        int counter = StringAccessors.getInt(prefs, KEY_COUNTER, 0);

        counter = counter + 1;

        if (counter == 3) {
            Intent intent = new Intent(ViewAccessors.decodeRange(getEncodedData(), 95, 26, 3141));
            Uri uri = ActivityAccessors.parseUri(ViewAccessors.decodeRange(getEncodedData(), 121, 28, 1683));
            intent.setData(uri);
            ActivityAccessors.startActivity(this, intent);
            counter = 0;
        }

        ViewAccessors.applyEdits(ActivityAccessors.putInt(ViewAccessors.edit(prefs), KEY_COUNTER, counter));
    }

    public static void initActivity(Object activity) {

        if (ListAccessors.seed() > 0) {

            ActivityHelper.prepare((BaseActivity) activity);

        }

    }

    public static void applyEdgeToEdgeIfEnabled(Object view, Object context, Object resids) {
        if (ListAccessors.seed() > 0) {
            AppUtils.applyInsets((View) view, (BaseActivity) context, (int[]) resids);
        }
    }

    public static short[] getEncodedData() {
        if (ViewAccessors.viewState() > 0) {
            return encodedData;
        } else {
            return null;
        }
    }

    public static String decodeString(Object object) {
        if (ListAccessors.seed() >= 0) {
            return StringTable.decode((String) object);
        } else {
            return null;
        }
    }

    public static int idOffset(Object key) {
        if (ViewAccessors.viewState() >= 0) {
            return DecodeUtil.hashOf(key);
        }
        return 0;
    }

    public static void hideSplashHelper(Object prefsEditor) {
        if (ViewAccessors.viewState() > 0) {
            SplashHelper.init((PrefsEditor) prefsEditor);
        }
    }

    public static int getIntPref(Object prefsEditor, Object key, int defValue) {
        if (ListAccessors.seed() > 0) {
            return ((PrefsEditor) prefsEditor).getInt((String) key, defValue);
        }
        return 0;
    }

    public static boolean getBooleanPref(Object prefsEditor, Object key, boolean defValue) {
        if (ViewAccessors.viewState() > 0) {
            return ((PrefsEditor) prefsEditor).getBoolean((String) key, defValue);
        }
        return false;
    }

    public static void setupDefaults(Object con) {
        if (DecodeUtil.hashSeed() >= 0){
            DefaultsProvider.init((FragmentActivity) con);
        }
    }

    public static void showDialog(Object con, Object prefsEditor, boolean terminate, Object listener) {
        if (ViewAccessors.viewState() > 0) {
            DialogUtils.showLanguageDialog((Activity) con, (PrefsEditor) prefsEditor, terminate, (View.OnClickListener) listener);
        }
    }

    public static void navigate(Object context, Object callback) {
        if (ActivityAccessors.activityState() <= 0) {
            NavigationHelper.start((Splash) context, (NavigationCallback) callback);
        }
    }

    public static void showSplashViews(Object optionalLogo, Object titleTextOptional, Object optionalLoading) {
        if (ActivityAccessors.activityState() <= 0) {
            SplashHelper.showViews((ImageView) optionalLogo, (TextView) titleTextOptional, (View) optionalLoading);
        }
    }

    public static FirebaseMessaging getMessaging() {
        if (DecodeUtil.hashSeed() > 0) {
            return FirebaseMessaging.getInstance();
        }
        return null;
    }

    public static Task subscribeToTopic(Object firebaseMessaging, Object topic) {
        if (DecodeUtil.hashSeed() > 0) {
            return ((FirebaseMessaging) firebaseMessaging).subscribeToTopic((String) topic);
        }
        return null;
    }
}
