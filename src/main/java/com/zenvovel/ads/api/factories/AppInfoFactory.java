/*
 * Builds the app-level info from the mediation config store tied to a context. getMobileAppInfo
 * wraps createMobileAppInfo, catches any throwable, turns it into a Kotlin Result failure and then
 * into null. createMobileAppInfo does not catch, so its exceptions reach its caller.
 */
package com.zenvovel.ads.api.factories;

import kotlin.Result;
import kotlin.ResultKt;
import android.content.Context;

import com.zenvovel.ads.MediationConfigStore;
import com.zenvovel.ads.api.submodels.MobileAppInfo;


public final class AppInfoFactory {
    public static final AppInfoFactory INSTANCE = new AppInfoFactory();

    private AppInfoFactory() {}

    /** Returns the app info, or null if it could not be built. */
    public final MobileAppInfo getMobileAppInfo(Context context) {
        Object result;
        try {
            result = INSTANCE.createMobileAppInfo(context);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A successful result is the MobileAppInfo itself, so only the failure marker needs
        // mapping to null.
        return (MobileAppInfo) (result instanceof Result.Failure ? null : result);
    }

    public final MobileAppInfo createMobileAppInfo(Context context) {
        MediationConfigStore store = MediationConfigStore.Companion.from(context);
        return new MobileAppInfo(store.getMediationInfo());
    }
}
