// Stand-in for Chartboost's full-screen ad activity (the Chartboost SDK is not served by any registry).
package com.chartboost.sdk.view;

import android.app.Activity;

public class FullscreenAdActivity extends Activity {

    public static int o;
}
