/*
 * Builds the Intent that launches a fullscreen ad activity. It targets the class resolved from the
 * scope context and carries the ad response and an identifier as extras.
 */
package com.zenvovel.ads.fullscreen.extensions;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvovel.ads.AdResponse;

import unnamed.ActivityResolver;
import unnamed.ScopeContext;

public final class FullscreenExtensionsKt {

    public static final Intent createIntent(ScopeContext scopeContext, Context context, AdResponse response, long identifier, Bundle bundle) {
        Intrinsics.checkNotNullParameter(scopeContext, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(response, "response");
        Intent intent = new Intent(context, ActivityResolver.resolve(scopeContext));
        // The caller's bundle is copied in first, so the "adResponse" and "identifier" extras
        // written next replace any entries with those keys from the bundle.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("adResponse", response);
        intent.putExtra("identifier", identifier);
        return intent;
    }
}
