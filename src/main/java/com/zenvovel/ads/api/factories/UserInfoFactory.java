/*
 * Builds the user part of a request from two sources. Age and gender come from the stored profile,
 * and only when consent allows data collection; the user id comes from AdSettings.
 */
package com.zenvovel.ads.api.factories;

import android.content.Context;

import com.zenvovel.ads.AdSettings;
import com.zenvovel.ads.api.submodels.UserInfo;
import com.zenvovel.ads.consent.ConsentManager;
import com.zenvovel.ads.user.UserGender;
import com.zenvovel.ads.user.UserProfile;

public final class UserInfoFactory {
    public static final UserInfoFactory INSTANCE = new UserInfoFactory();

    private UserInfoFactory() {}

    public final UserInfo getUserInfo(Context context) {
        boolean canCollectData = ConsentManager.canCollectData(context);
        // Never reassigned, so without consent the gender passed on is null, as is the age.
        UserGender gender = null;
        // The profile is only read when consent allows data collection
        UserProfile profile;
        if (canCollectData) {
            profile = new UserProfile(context);
        } else {
            profile = null;
        }
        // The user id is read whether or not consent was given.
        return new UserInfo(profile != null ? profile.getAge() : null, profile != null ? profile.getGender() : gender,
                AdSettings.getUserId(context));
    }
}
