package com.syrovio.app.Services;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.Collections;
import java.util.List;

import unnamed.Ib;
import unnamed.SR;
import unnamed.Wd;
import unnamed.xb0;
import unnamed.xb1;
import unnamed.yD1;

public class MyOptionsProvider implements xb0 {

    @Override
    public List<yD1> getAdditionalSessionProviders(Context context) {
        // This returns an immutable empty list, so callers cannot add providers to it.
        return Collections.emptyList();
    }

    @SuppressLint("VisibleForTests")
    @Override
    public CastOptions getCastOptions(Context context) {

        Wd castOptionsBuilder = new Wd();

        // These come from the library's static NotificationOptions fields, not from values chosen
        // here.
        List buttonActions = NotificationOptions.H;
        int[] compatButtonActionsIndices = NotificationOptions.I;
        // Every drawable ID is looked up by name through Ib.G at call time.
        int smallIconResId = Ib.G("smallIconDrawableResId");
        int stopLiveStreamResId = Ib.G("stopLiveStreamDrawableResId");
        int pauseResId = Ib.G("pauseDrawableResId");
        int playResId = Ib.G("playDrawableResId");
        int skipNextResId = Ib.G("skipNextDrawableResId");
        int skipPrevResId = Ib.G("skipPrevDrawableResId");
        int forwardResId = Ib.G("forwardDrawableResId");
        int forward10ResId = Ib.G("forward10DrawableResId");
        int forward30ResId = Ib.G("forward30DrawableResId");
        int rewindResId = Ib.G("rewindDrawableResId");
        int rewind10ResId = Ib.G("rewind10DrawableResId");
        int rewind30ResId = Ib.G("rewind30DrawableResId");
        int disconnectResId = Ib.G("disconnectDrawableResId");

        // Built with the default resources but not attached to the media options below
        new NotificationOptions(buttonActions, compatButtonActionsIndices, 10000L, null,
                smallIconResId, stopLiveStreamResId, pauseResId, playResId, skipNextResId, skipPrevResId,
                forwardResId, forward10ResId, forward30ResId, rewindResId, rewind10ResId, rewind30ResId,
                disconnectResId,
                Ib.G("notificationImageSizeDimenResId"), Ib.G("castingToDeviceStringResId"),
                Ib.G("stopLiveStreamStringResId"), Ib.G("pauseStringResId"), Ib.G("playStringResId"),
                Ib.G("skipNextStringResId"), Ib.G("skipPrevStringResId"), Ib.G("forwardStringResId"),
                Ib.G("forward10StringResId"), Ib.G("forward30StringResId"), Ib.G("rewindStringResId"),
                Ib.G("rewind10StringResId"), Ib.G("rewind30StringResId"), Ib.G("disconnectStringResId"), null);

        // Only the receiver class name is set. The three nulls and both false flags leave the
        // other media options unset.
        CastMediaOptions mediaOptions = new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                null, null, null, false, false);

        // Only mediaOptions reaches the builder. The NotificationOptions built above is dropped.
        castOptionsBuilder.f = new xb1(mediaOptions);
        // This value is decoded at runtime by SR.n, not kept as a literal.
        castOptionsBuilder.a = SR.n("DBBbMnIOHPY=\n");

        // The builder's field values when a() runs make up the returned CastOptions.
        return castOptionsBuilder.a();
    }
}
