/*
 * Gathers a snapshot of device facts into one DeviceInfo: build constants, the default locale and
 * time zone, orientation, display metrics, device type and a device id. Values are read fresh on
 * each call. The display part may be null when DisplayInfoFactory cannot measure the screen or
 * reading fails.
 */
package com.zenvovel.ads.api.factories;

import android.content.Context;
import android.os.Build;

import com.zenvovel.ads.api.submodels.DeviceInfo;
import com.zenvovel.ads.api.submodels.DisplayInfo;
import com.zenvovel.ads.device.DeviceIdentity;
import com.zenvovel.ads.device.DeviceOrientation;
import com.zenvovel.ads.device.DeviceType;
import com.zenvovel.ads.device.ScreenOrientation;

import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfoFactory {
    public static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();

    private DeviceInfoFactory() {}

    public final DeviceInfo getDeviceInfo(Context context) {
        String manufacturer = Build.MANUFACTURER;
        String device = Build.DEVICE;
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        String country = Locale.getDefault().getCountry();
        String language = Locale.getDefault().getLanguage();
        String languageTag = Locale.getDefault().toLanguageTag();
        String timeZone = TimeZone.getDefault().getID();
        // Only this call and the following helpers depend on the context; the build fields, locale
        // and time zone above are process-wide.
        ScreenOrientation orientation = ScreenOrientation.Companion.from(context);
        DisplayInfo displayInfo = DisplayInfoFactory.INSTANCE.getDisplayInfo(context);
        DeviceType deviceType = DeviceType.Companion.from(context);
        String deviceId = DeviceIdentity.INSTANCE.getDeviceId(context);
        boolean isLandscape = DeviceOrientation.INSTANCE.isLandscape();
        // The constructor is positional, so this argument order, which differs from the reading
        // order above, must match DeviceInfo's parameters; "android" is passed as a fixed OS name.
        return new DeviceInfo(manufacturer, country, device, isLandscape, language, languageTag, model, orientation,
                "android", osVersion, sdkVersion, displayInfo, timeZone, deviceType, deviceId);
    }
}
