package com.syrovio.app.Services;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.Collections;
import java.util.List;

import unnamed.StringTable;

public class MyOptionsProvider implements OptionsProvider {

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // This returns an immutable empty list, so callers cannot add providers to it.
        return Collections.emptyList();
    }

    @SuppressLint("VisibleForTests")
    @Override
    public CastOptions getCastOptions(Context context) {

        CastOptions.Builder castOptionsBuilder = new CastOptions.Builder();

        // Built with the default resources but not attached to the media options below
        new NotificationOptions.Builder().build();

        // Only the receiver class name is set: no notification options, and the media session off.
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver")
                .setNotificationOptions(null).setMediaSessionEnabled(false).build();

        // Only mediaOptions reaches the builder. The NotificationOptions built above is dropped.
        castOptionsBuilder.setCastMediaOptions(mediaOptions);
        // This value goes through the app's string table, not kept as a literal.
        castOptionsBuilder.setReceiverApplicationId(StringTable.decode("DBBbMnIOHPY=\n"));

        // The builder's values when build() runs make up the returned CastOptions.
        return castOptionsBuilder.build();
    }
}
